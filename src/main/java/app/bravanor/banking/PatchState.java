package app.bravanor.banking;

/**
 * A configured seed choice for a patch.
 */
public interface PatchState {
	SeedItemType getSeed();
}
