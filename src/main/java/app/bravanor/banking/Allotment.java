package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The configured allotment seed of a patch.
 */
@Getter
@RequiredArgsConstructor
public enum Allotment implements PatchState {
	// No seed chosen
	NOTHING(null),
	// Use the configured default
	DEFAULT(SeedItemType.DEFAULT),
	POTATO(SeedItemType.POTATO),
	ONION(SeedItemType.ONION),
	SWEETCORN(SeedItemType.SWEETCORN),
	WATERMELON(SeedItemType.WATERMELON),
	TOMATO(SeedItemType.TOMATO),
	STRAWBERRY(SeedItemType.STRAWBERRY),
	CABBAGE(SeedItemType.CABBAGE),
	SNAPE_GRASS(SeedItemType.SNAPE_GRASS);

	private final SeedItemType seed;
}
