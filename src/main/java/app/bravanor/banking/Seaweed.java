package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The configured seaweed spore of a patch.
 */
@Getter
@RequiredArgsConstructor
public enum Seaweed implements PatchState {
	// No seed chosen
	NOTHING(null),
	// Use the configured default
	DEFAULT(SeedItemType.DEFAULT),
	GIANT_SEAWEED(SeedItemType.SEAWEED);

	/**
	 * Null for NOTHING, so callers must check for null. DEFAULT is a marker that points at
	 * SeedItemType.DEFAULT, not at a real spore.
	 */
	private final SeedItemType seed;
}
