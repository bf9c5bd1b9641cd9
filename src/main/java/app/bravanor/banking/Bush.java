package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The configured bush seed of a patch.
 */
@Getter
@RequiredArgsConstructor
public enum Bush implements PatchState {
	// No seed chosen
	NOTHING(null),
	// Use the configured default
	DEFAULT(SeedItemType.DEFAULT),
	REDBERRY(SeedItemType.REDBERRY),
	CADAVABERRY(SeedItemType.CADAVABERRY),
	DWELLBERRY(SeedItemType.DWELLBERRY),
	JANGERBERRY(SeedItemType.JANGERBERRY),
	WHITEBERRY(SeedItemType.WHITEBERRY),
	POISON_IVY(SeedItemType.POISON_IVY);

	private final SeedItemType seed;
}
