package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The configured grape seed of a patch.
 */
@Getter
@RequiredArgsConstructor
public enum Grapes implements PatchState {
	// No seed chosen
	NOTHING(null),
	// Use the configured default
	DEFAULT(SeedItemType.DEFAULT),
	GRAPES(SeedItemType.GRAPES);

	private final SeedItemType seed;
}
