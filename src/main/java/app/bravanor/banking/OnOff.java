package app.bravanor.banking;

/**
 * Values of the autoweed varbit, by ordinal.
 */
public enum OnOff {
	// 0: not unlocked
	LOCKED,
	OFF,
	ON
}
