package app.bravanor.banking;

public enum CropState {
	HARVESTABLE,
	GROWING,
	DISEASED,
	DEAD,
	EMPTY,
	FILLING
}
