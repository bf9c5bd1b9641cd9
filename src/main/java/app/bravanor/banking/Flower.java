package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The configured flower seed of a patch.
 */
@Getter
@RequiredArgsConstructor
public enum Flower implements PatchState {
	// No seed chosen
	NOTHING(null),
	// Use the configured default
	DEFAULT(SeedItemType.DEFAULT),
	MARIGOLD(SeedItemType.MARIGOLD),
	ROSEMARY(SeedItemType.ROSEMARY),
	NASTURTIUM(SeedItemType.NASTURTIUM),
	WOAD(SeedItemType.WOAD),
	LIMPWURT(SeedItemType.LIMPWURT),
	WHITE_LILY(SeedItemType.WHITE_LILY);

	private final SeedItemType seed;
}
