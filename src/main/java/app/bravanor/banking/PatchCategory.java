package app.bravanor.banking;

public enum PatchCategory {
	ALLOTMENT,
	HERB,
	FLOWER,
	BUSH,
	FRUIT_TREE,
	TREE,
	GRAPE,
	SPECIAL
}
