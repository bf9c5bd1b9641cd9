package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The produce of a patch: its patch kind (null for weeds and the scarecrow), item id, minutes per
 * growth stage and number of stages.
 */
@Getter
@RequiredArgsConstructor
public enum BravanorLogType {
	WEEDS(null, 6055, 5, 4),
	SCARECROW(null, 6059, 5, 4),
	POTATO(PatchType.ALLOTMENT, 1942, 10, 5),
	ONION(PatchType.ALLOTMENT, 1957, 10, 5),
	CABBAGE(PatchType.ALLOTMENT, 1965, 10, 5),
	TOMATO(PatchType.ALLOTMENT, 1982, 10, 5),
	SWEETCORN(PatchType.ALLOTMENT, 5986, 10, 7),
	STRAWBERRY(PatchType.ALLOTMENT, 5504, 10, 7),
	WATERMELON(PatchType.ALLOTMENT, 5982, 10, 9),
	SNAPE_GRASS(PatchType.ALLOTMENT, 231, 10, 8),
	MARIGOLD(PatchType.FLOWER, 6010, 5, 5),
	ROSEMARY(PatchType.FLOWER, 6014, 5, 5),
	NASTURTIUM(PatchType.FLOWER, 6012, 5, 5),
	WOAD(PatchType.FLOWER, 1793, 5, 5),
	LIMPWURT(PatchType.FLOWER, 225, 5, 5),
	WHITE_LILY(PatchType.FLOWER, 22932, 5, 5),
	REDBERRIES(PatchType.BUSH, 1951, 20, 6),
	CADAVABERRIES(PatchType.BUSH, 753, 20, 7),
	DWELLBERRIES(PatchType.BUSH, 2126, 20, 8),
	JANGERBERRIES(PatchType.BUSH, 247, 20, 9),
	WHITEBERRIES(PatchType.BUSH, 239, 20, 9),
	POISON_IVY(PatchType.BUSH, 6018, 20, 9),
	GUAM(PatchType.HERB, 249, 20, 5),
	MARRENTILL(PatchType.HERB, 251, 20, 5),
	TARROMIN(PatchType.HERB, 253, 20, 5),
	HARRALANDER(PatchType.HERB, 255, 20, 5),
	RANARR(PatchType.HERB, 257, 20, 5),
	TOADFLAX(PatchType.HERB, 2998, 20, 5),
	IRIT(PatchType.HERB, 259, 20, 5),
	AVANTOE(PatchType.HERB, 261, 20, 5),
	KWUARM(PatchType.HERB, 263, 20, 5),
	HUASCA(PatchType.HERB, 30097, 20, 5),
	SNAPDRAGON(PatchType.HERB, 3000, 20, 5),
	CADANTINE(PatchType.HERB, 265, 20, 5),
	LANTADYME(PatchType.HERB, 2481, 20, 5),
	DWARF_WEED(PatchType.HERB, 267, 20, 5),
	TORSTOL(PatchType.HERB, 269, 20, 5),
	GOUTWEED(PatchType.HERB, 3261, 20, 5),
	ANYHERB(PatchType.HERB, 249, 20, 5),
	APPLE(PatchType.FRUIT_TREE, 1955, 160, 7),
	BANANA(PatchType.FRUIT_TREE, 1963, 160, 7),
	ORANGE(PatchType.FRUIT_TREE, 2108, 160, 7),
	CURRY(PatchType.FRUIT_TREE, 5970, 160, 7),
	PINEAPPLE(PatchType.FRUIT_TREE, 2114, 160, 7),
	PAPAYA(PatchType.FRUIT_TREE, 5972, 160, 7),
	PALM(PatchType.FRUIT_TREE, 5974, 160, 7),
	DRAGONFRUIT(PatchType.FRUIT_TREE, 22929, 160, 7),
	TEAK(PatchType.HARDWOOD_TREE, 6333, 640, 8),
	MAHOGANY(PatchType.HARDWOOD_TREE, 6332, 640, 9),
	CAMPHOR(PatchType.HARDWOOD_TREE, 32904, 640, 9),
	IRONWOOD(PatchType.HARDWOOD_TREE, 32907, 640, 9),
	ROSEWOOD(PatchType.HARDWOOD_TREE, 32910, 640, 10),
	SEAWEED(PatchType.SEAWEED, 21504, 10, 5),
	GRAPE(PatchType.GRAPES, 1987, 5, 8),
	SPIRIT_TREE(PatchType.SPIRIT_TREE, 6063, 320, 13),
	EMPTY_COMPOST_BIN(PatchType.COMPOST, 3271, 0, 1),
	COMPOST(PatchType.COMPOST, 6032, 40, 3),
	SUPERCOMPOST(PatchType.COMPOST, 6034, 40, 3),
	ULTRACOMPOST(PatchType.COMPOST, 21483, 0, 3),
	ROTTEN_TOMATO(PatchType.COMPOST, 2518, 40, 3),
	EMPTY_BIG_COMPOST_BIN(PatchType.COMPOST, 3271, 0, 1),
	BIG_COMPOST(PatchType.GIANT_COMPOST, 6032, 40, 3),
	BIG_SUPERCOMPOST(PatchType.GIANT_COMPOST, 6034, 40, 3),
	BIG_ULTRACOMPOST(PatchType.GIANT_COMPOST, 21483, 0, 3),
	BIG_ROTTEN_TOMATO(PatchType.GIANT_COMPOST, 2518, 40, 3);

	private final PatchType patchType;
	private final int itemId;
	private final int stageMinutes;
	private final int stageCount;
}
