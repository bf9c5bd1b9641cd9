package app.bravanor.banking;

/**
 * What the caller of a patch look-up is after: the produce it wants, and whether it is running.
 */
public interface FarmingContext
{
	BravanorLogType getLogType();

	boolean isActive();
}
