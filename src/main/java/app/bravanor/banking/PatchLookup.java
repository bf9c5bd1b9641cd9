package app.bravanor.banking;

public interface PatchLookup {
	/**
	 * Determines if the bot is currently running.
	 * @return true if the bot is running, false otherwise
	 */
	boolean isRunning();

	/**
	 * Returns null when no log type is set or no patch fits.
	 */
	FarmingPatch getCurrentPatch();

	PatchLocation getPatchLocation();
}
