/*
 * Maps each seed kind to its item id and to the number of seeds one patch takes. Allotment seeds
 * take three and every other kind takes one. DEFAULT is not a real item: it has id -1 and amount 0
 * and marks a patch whose seed comes from the configured default.
 */
package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Seeds with the number that one patch takes.
 */
@Getter
@RequiredArgsConstructor
public enum SeedItemType {
	// Herb seeds
	GUAM(5291, 1),
	MARRENTILL(5292, 1),
	TARROMIN(5293, 1),
	HARRALANDER(5294, 1),
	RANARR(5295, 1),
	TOADFLAX(5296, 1),
	IRIT(5297, 1),
	AVANTOE(5298, 1),
	KWUARM(5299, 1),
	SNAPDRAGON(5300, 1),
	CADANTINE(5301, 1),
	LANTADYME(5302, 1),
	DWARF_WEED(5303, 1),
	TORSTOL(5304, 1),
	HUASCA(30088, 1),
	// Allotment seeds
	POTATO(5318, 3),
	ONION(5319, 3),
	SWEETCORN(5320, 3),
	WATERMELON(5321, 3),
	TOMATO(5322, 3),
	STRAWBERRY(5323, 3),
	CABBAGE(5324, 3),
	SNAPE_GRASS(22879, 3),
	// Flower seeds
	MARIGOLD(5096, 1),
	ROSEMARY(5097, 1),
	NASTURTIUM(5098, 1),
	WOAD(5099, 1),
	LIMPWURT(5100, 1),
	WHITE_LILY(22887, 1),
	// Bush seeds
	REDBERRY(5101, 1),
	CADAVABERRY(5102, 1),
	DWELLBERRY(5103, 1),
	JANGERBERRY(5104, 1),
	WHITEBERRY(5105, 1),
	POISON_IVY(5106, 1),
	SEAWEED(21490, 1),
	GRAPES(13657, 1),
	// Use the configured default
	DEFAULT(-1, 0);

	private final int itemId;
	/**
	 * The seeds needed per patch. With GUAM the tests expect exactly one seed, 5291.
	 */
	private final int amount;
}
