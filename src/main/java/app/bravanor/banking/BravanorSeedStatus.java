package app.bravanor.banking;

public enum BravanorSeedStatus {
	SEEDED,
	BUILT,
	EMPTY,
	UNKNOWN;

	public static BravanorSeedStatus fromVarp(final int value) {
		if (value == 0) {
			return EMPTY;
		}
		if (value >= 1 && value <= 27) {
			return value % 3 == 0 ? SEEDED : BUILT;
		}
		return UNKNOWN;
	}
}
