package app.bravanor.banking;

public enum FarmerActivity {
	HERBS,
	BIRD_HOUSE
}
