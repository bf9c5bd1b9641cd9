package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The configured herb seed of a patch.
 */
@Getter
@RequiredArgsConstructor
public enum Herb implements PatchState {
	// No seed chosen
	NOTHING(null),
	// Use the configured default
	DEFAULT(SeedItemType.DEFAULT),
	GUAM(SeedItemType.GUAM),
	MARRENTILL(SeedItemType.MARRENTILL),
	TARROMIN(SeedItemType.TARROMIN),
	HARRALANDER(SeedItemType.HARRALANDER),
	RANARR(SeedItemType.RANARR),
	TOADFLAX(SeedItemType.TOADFLAX),
	IRIT(SeedItemType.IRIT),
	AVANTOE(SeedItemType.AVANTOE),
	KWUARM(SeedItemType.KWUARM),
	SNAPDRAGON(SeedItemType.SNAPDRAGON),
	CADANTINE(SeedItemType.CADANTINE),
	LANTADYME(SeedItemType.LANTADYME),
	DWARF_WEED(SeedItemType.DWARF_WEED),
	TORSTOL(SeedItemType.TORSTOL),
	HUASCA(SeedItemType.HUASCA);

	private final SeedItemType seed;
}
