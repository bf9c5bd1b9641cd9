package app.bravanor.banking;

public enum BravanorState {
	UNKNOWN,
	EMPTY,
	IN_PROGRESS,
	COMPLETED
}
