package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum PatchType {
	ALLOTMENT(PatchCategory.ALLOTMENT, null),
	HERB(PatchCategory.HERB, null),
	FLOWER(PatchCategory.FLOWER, null),
	BUSH(PatchCategory.BUSH, null),
	SEAWEED(PatchCategory.SPECIAL, null),
	GRAPES(PatchCategory.GRAPE, null),
	COMPOST(PatchCategory.SPECIAL, "Compost Bin"),
	GIANT_COMPOST(PatchCategory.SPECIAL, "Big Compost Bin"),
	FRUIT_TREE(PatchCategory.FRUIT_TREE, null),
	HARDWOOD_TREE(PatchCategory.TREE, null),
	SPIRIT_TREE(PatchCategory.TREE, null);

	private final PatchCategory category;
	// Object name of the bins, null for patches
	private final String objectName;

	/**
	 * The state that this varbit value shows, or null for a value that has none.
	 */
	public TargetState getState(final int varbitValue) {
		return switch (this) {
			case ALLOTMENT -> allotment(varbitValue);
			case HERB -> herb(varbitValue);
			case FLOWER -> flower(varbitValue);
			case BUSH -> bush(varbitValue);
			case SEAWEED -> seaweed(varbitValue);
			case GRAPES -> grapes(varbitValue);
			case COMPOST -> compost(varbitValue);
			case GIANT_COMPOST -> giantCompost(varbitValue);
			case FRUIT_TREE -> fruitTree(varbitValue);
			case HARDWOOD_TREE -> hardwoodTree(varbitValue);
			case SPIRIT_TREE -> spiritTree(varbitValue);
		};
	}

	public boolean isIgnored() {
		return this == COMPOST || this == GIANT_COMPOST;
	}

	public boolean isSchedulable() {
		return !isIgnored();
	}

	// Produce that regrows instead of being replanted
	public boolean isRenewable() {
		return this == BUSH || this == GRAPES || this == FRUIT_TREE || this == HARDWOOD_TREE || this == SPIRIT_TREE;
	}

	/**
	 * The patch kind whose harvesting animation this is, else null.
	 */
	public static PatchType fromAnimation(final int animationId) {
		switch (animationId) {
			case 2282: return HERB;
			case 830: return ALLOTMENT;
			case 2292: return FLOWER;
			case 2281: return BUSH;
			case 2280: return FRUIT_TREE;
			default: return null;
		}
	}

	private static TargetState allotment(final int v) {
		if (v >= 0 && v <= 3) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3 - v);
		if (v >= 4 && v <= 5) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 6 && v <= 9) return new TargetState(BravanorLogType.POTATO, CropState.GROWING, v - 6);
		if (v >= 10 && v <= 12) return new TargetState(BravanorLogType.POTATO, CropState.HARVESTABLE, v - 10);
		if (v >= 13 && v <= 16) return new TargetState(BravanorLogType.ONION, CropState.GROWING, v - 13);
		if (v >= 17 && v <= 19) return new TargetState(BravanorLogType.ONION, CropState.HARVESTABLE, v - 17);
		if (v >= 20 && v <= 23) return new TargetState(BravanorLogType.CABBAGE, CropState.GROWING, v - 20);
		if (v >= 24 && v <= 26) return new TargetState(BravanorLogType.CABBAGE, CropState.HARVESTABLE, v - 24);
		if (v >= 27 && v <= 30) return new TargetState(BravanorLogType.TOMATO, CropState.GROWING, v - 27);
		if (v >= 31 && v <= 33) return new TargetState(BravanorLogType.TOMATO, CropState.HARVESTABLE, v - 31);
		if (v >= 34 && v <= 39) return new TargetState(BravanorLogType.SWEETCORN, CropState.GROWING, v - 34);
		if (v >= 40 && v <= 42) return new TargetState(BravanorLogType.SWEETCORN, CropState.HARVESTABLE, v - 40);
		if (v >= 43 && v <= 48) return new TargetState(BravanorLogType.STRAWBERRY, CropState.GROWING, v - 43);
		if (v >= 49 && v <= 51) return new TargetState(BravanorLogType.STRAWBERRY, CropState.HARVESTABLE, v - 49);
		if (v >= 52 && v <= 59) return new TargetState(BravanorLogType.WATERMELON, CropState.GROWING, v - 52);
		if (v >= 60 && v <= 62) return new TargetState(BravanorLogType.WATERMELON, CropState.HARVESTABLE, v - 60);
		if (v >= 63 && v <= 69) return new TargetState(BravanorLogType.SNAPE_GRASS, CropState.GROWING, v - 63);
		if (v >= 70 && v <= 73) return new TargetState(BravanorLogType.POTATO, CropState.GROWING, v - 70);
		if (v >= 74 && v <= 76) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 77 && v <= 80) return new TargetState(BravanorLogType.ONION, CropState.GROWING, v - 77);
		if (v >= 81 && v <= 83) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 84 && v <= 87) return new TargetState(BravanorLogType.CABBAGE, CropState.GROWING, v - 84);
		if (v >= 88 && v <= 90) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 91 && v <= 94) return new TargetState(BravanorLogType.TOMATO, CropState.GROWING, v - 91);
		if (v >= 95 && v <= 97) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 98 && v <= 103) return new TargetState(BravanorLogType.SWEETCORN, CropState.GROWING, v - 98);
		if (v >= 104 && v <= 106) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 107 && v <= 112) return new TargetState(BravanorLogType.STRAWBERRY, CropState.GROWING, v - 107);
		if (v >= 113 && v <= 115) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 116 && v <= 123) return new TargetState(BravanorLogType.WATERMELON, CropState.GROWING, v - 116);
		if (v >= 124 && v <= 127) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 128 && v <= 134) return new TargetState(BravanorLogType.SNAPE_GRASS, CropState.GROWING, v - 128);
		if (v >= 135 && v <= 137) return new TargetState(BravanorLogType.POTATO, CropState.DISEASED, v - 134);
		if (v >= 138 && v <= 140) return new TargetState(BravanorLogType.SNAPE_GRASS, CropState.HARVESTABLE, v - 138);
		if (v == 141) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 142 && v <= 144) return new TargetState(BravanorLogType.ONION, CropState.DISEASED, v - 141);
		if (v >= 145 && v <= 148) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 149 && v <= 151) return new TargetState(BravanorLogType.CABBAGE, CropState.DISEASED, v - 148);
		if (v >= 152 && v <= 155) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 156 && v <= 158) return new TargetState(BravanorLogType.TOMATO, CropState.DISEASED, v - 155);
		if (v >= 159 && v <= 162) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 163 && v <= 167) return new TargetState(BravanorLogType.SWEETCORN, CropState.DISEASED, v - 162);
		if (v >= 168 && v <= 171) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 172 && v <= 176) return new TargetState(BravanorLogType.STRAWBERRY, CropState.DISEASED, v - 171);
		if (v >= 177 && v <= 180) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 181 && v <= 187) return new TargetState(BravanorLogType.WATERMELON, CropState.DISEASED, v - 180);
		if (v >= 188 && v <= 192) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 193 && v <= 195) return new TargetState(BravanorLogType.SNAPE_GRASS, CropState.DEAD, v - 192);
		if (v >= 196 && v <= 198) return new TargetState(BravanorLogType.SNAPE_GRASS, CropState.DISEASED, v - 195);
		if (v >= 199 && v <= 201) return new TargetState(BravanorLogType.POTATO, CropState.DEAD, v - 198);
		if (v >= 202 && v <= 204) return new TargetState(BravanorLogType.SNAPE_GRASS, CropState.DISEASED, 3 + v - 201);
		if (v == 205) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 206 && v <= 208) return new TargetState(BravanorLogType.ONION, CropState.DEAD, v - 205);
		if (v >= 209 && v <= 211) return new TargetState(BravanorLogType.SNAPE_GRASS, CropState.DEAD, 3 + v - 208);
		if (v == 212) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 213 && v <= 215) return new TargetState(BravanorLogType.CABBAGE, CropState.DEAD, v - 212);
		if (v >= 216 && v <= 219) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 220 && v <= 222) return new TargetState(BravanorLogType.TOMATO, CropState.DEAD, v - 219);
		if (v >= 223 && v <= 226) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 227 && v <= 231) return new TargetState(BravanorLogType.SWEETCORN, CropState.DEAD, v - 226);
		if (v >= 232 && v <= 235) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 236 && v <= 240) return new TargetState(BravanorLogType.STRAWBERRY, CropState.DEAD, v - 235);
		if (v >= 241 && v <= 244) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 245 && v <= 251) return new TargetState(BravanorLogType.WATERMELON, CropState.DEAD, v - 244);
		if (v >= 252 && v <= 255) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		return null;
	}

	private static TargetState herb(final int v) {
		if (v >= 0 && v <= 3) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3 - v);
		if (v >= 4 && v <= 7) return new TargetState(BravanorLogType.GUAM, CropState.GROWING, v - 4);
		if (v >= 8 && v <= 10) return new TargetState(BravanorLogType.GUAM, CropState.HARVESTABLE, 10 - v);
		if (v >= 11 && v <= 14) return new TargetState(BravanorLogType.MARRENTILL, CropState.GROWING, v - 11);
		if (v >= 15 && v <= 17) return new TargetState(BravanorLogType.MARRENTILL, CropState.HARVESTABLE, 17 - v);
		if (v >= 18 && v <= 21) return new TargetState(BravanorLogType.TARROMIN, CropState.GROWING, v - 18);
		if (v >= 22 && v <= 24) return new TargetState(BravanorLogType.TARROMIN, CropState.HARVESTABLE, 24 - v);
		if (v >= 25 && v <= 28) return new TargetState(BravanorLogType.HARRALANDER, CropState.GROWING, v - 25);
		if (v >= 29 && v <= 31) return new TargetState(BravanorLogType.HARRALANDER, CropState.HARVESTABLE, 31 - v);
		if (v >= 32 && v <= 35) return new TargetState(BravanorLogType.RANARR, CropState.GROWING, v - 32);
		if (v >= 36 && v <= 38) return new TargetState(BravanorLogType.RANARR, CropState.HARVESTABLE, 38 - v);
		if (v >= 39 && v <= 42) return new TargetState(BravanorLogType.TOADFLAX, CropState.GROWING, v - 39);
		if (v >= 43 && v <= 45) return new TargetState(BravanorLogType.TOADFLAX, CropState.HARVESTABLE, 45 - v);
		if (v >= 46 && v <= 49) return new TargetState(BravanorLogType.IRIT, CropState.GROWING, v - 46);
		if (v >= 50 && v <= 52) return new TargetState(BravanorLogType.IRIT, CropState.HARVESTABLE, 52 - v);
		if (v >= 53 && v <= 56) return new TargetState(BravanorLogType.AVANTOE, CropState.GROWING, v - 53);
		if (v >= 57 && v <= 59) return new TargetState(BravanorLogType.AVANTOE, CropState.HARVESTABLE, 59 - v);
		if (v >= 60 && v <= 63) return new TargetState(BravanorLogType.HUASCA, CropState.GROWING, v - 60);
		if (v >= 64 && v <= 66) return new TargetState(BravanorLogType.HUASCA, CropState.HARVESTABLE, 66 - v);
		if (v == 67) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 68 && v <= 71) return new TargetState(BravanorLogType.KWUARM, CropState.GROWING, v - 68);
		if (v >= 72 && v <= 74) return new TargetState(BravanorLogType.KWUARM, CropState.HARVESTABLE, 74 - v);
		if (v >= 75 && v <= 78) return new TargetState(BravanorLogType.SNAPDRAGON, CropState.GROWING, v - 75);
		if (v >= 79 && v <= 81) return new TargetState(BravanorLogType.SNAPDRAGON, CropState.HARVESTABLE, 81 - v);
		if (v >= 82 && v <= 85) return new TargetState(BravanorLogType.CADANTINE, CropState.GROWING, v - 82);
		if (v >= 86 && v <= 88) return new TargetState(BravanorLogType.CADANTINE, CropState.HARVESTABLE, 88 - v);
		if (v >= 89 && v <= 92) return new TargetState(BravanorLogType.LANTADYME, CropState.GROWING, v - 89);
		if (v >= 93 && v <= 95) return new TargetState(BravanorLogType.LANTADYME, CropState.HARVESTABLE, 95 - v);
		if (v >= 96 && v <= 99) return new TargetState(BravanorLogType.DWARF_WEED, CropState.GROWING, v - 96);
		if (v >= 100 && v <= 102) return new TargetState(BravanorLogType.DWARF_WEED, CropState.HARVESTABLE, 102 - v);
		if (v >= 103 && v <= 106) return new TargetState(BravanorLogType.TORSTOL, CropState.GROWING, v - 103);
		if (v >= 107 && v <= 109) return new TargetState(BravanorLogType.TORSTOL, CropState.HARVESTABLE, 109 - v);
		if (v >= 128 && v <= 130) return new TargetState(BravanorLogType.GUAM, CropState.DISEASED, v - 127);
		if (v >= 131 && v <= 133) return new TargetState(BravanorLogType.MARRENTILL, CropState.DISEASED, v - 130);
		if (v >= 134 && v <= 136) return new TargetState(BravanorLogType.TARROMIN, CropState.DISEASED, v - 133);
		if (v >= 137 && v <= 139) return new TargetState(BravanorLogType.HARRALANDER, CropState.DISEASED, v - 136);
		if (v >= 140 && v <= 142) return new TargetState(BravanorLogType.RANARR, CropState.DISEASED, v - 139);
		if (v >= 143 && v <= 145) return new TargetState(BravanorLogType.TOADFLAX, CropState.DISEASED, v - 142);
		if (v >= 146 && v <= 148) return new TargetState(BravanorLogType.IRIT, CropState.DISEASED, v - 145);
		if (v >= 149 && v <= 151) return new TargetState(BravanorLogType.AVANTOE, CropState.DISEASED, v - 148);
		if (v >= 152 && v <= 154) return new TargetState(BravanorLogType.KWUARM, CropState.DISEASED, v - 151);
		if (v >= 155 && v <= 157) return new TargetState(BravanorLogType.SNAPDRAGON, CropState.DISEASED, v - 154);
		if (v >= 158 && v <= 160) return new TargetState(BravanorLogType.CADANTINE, CropState.DISEASED, v - 157);
		if (v >= 161 && v <= 163) return new TargetState(BravanorLogType.LANTADYME, CropState.DISEASED, v - 160);
		if (v >= 164 && v <= 166) return new TargetState(BravanorLogType.DWARF_WEED, CropState.DISEASED, v - 163);
		if (v >= 167 && v <= 169) return new TargetState(BravanorLogType.TORSTOL, CropState.DISEASED, v - 166);
		if (v >= 170 && v <= 172) return new TargetState(BravanorLogType.ANYHERB, CropState.DEAD, v - 169);
		if (v >= 173 && v <= 175) return new TargetState(BravanorLogType.HUASCA, CropState.DISEASED, v - 172);
		if (v >= 176 && v <= 191) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 192 && v <= 195) return new TargetState(BravanorLogType.GOUTWEED, CropState.GROWING, v - 192);
		if (v >= 196 && v <= 197) return new TargetState(BravanorLogType.GOUTWEED, CropState.HARVESTABLE, 197 - v);
		if (v >= 198 && v <= 200) return new TargetState(BravanorLogType.GOUTWEED, CropState.DISEASED, v - 197);
		if (v >= 201 && v <= 203) return new TargetState(BravanorLogType.GOUTWEED, CropState.DEAD, v - 200);
		if (v >= 204 && v <= 219) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 221 && v <= 255) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		return null;
	}

	private static TargetState flower(final int v) {
		if (v >= 0 && v <= 3) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3 - v);
		if (v >= 4 && v <= 7) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 8 && v <= 11) return new TargetState(BravanorLogType.MARIGOLD, CropState.GROWING, v - 8);
		if (v == 12) return new TargetState(BravanorLogType.MARIGOLD, CropState.HARVESTABLE, 0);
		if (v >= 13 && v <= 16) return new TargetState(BravanorLogType.ROSEMARY, CropState.GROWING, v - 13);
		if (v == 17) return new TargetState(BravanorLogType.ROSEMARY, CropState.HARVESTABLE, 0);
		if (v >= 18 && v <= 21) return new TargetState(BravanorLogType.NASTURTIUM, CropState.GROWING, v - 18);
		if (v == 22) return new TargetState(BravanorLogType.NASTURTIUM, CropState.HARVESTABLE, 0);
		if (v >= 23 && v <= 26) return new TargetState(BravanorLogType.WOAD, CropState.GROWING, v - 23);
		if (v == 27) return new TargetState(BravanorLogType.WOAD, CropState.HARVESTABLE, 0);
		if (v >= 28 && v <= 31) return new TargetState(BravanorLogType.LIMPWURT, CropState.GROWING, v - 28);
		if (v == 32) return new TargetState(BravanorLogType.LIMPWURT, CropState.HARVESTABLE, 0);
		if (v >= 33 && v <= 35) return new TargetState(BravanorLogType.SCARECROW, CropState.GROWING, 35 - v);
		if (v == 36) return new TargetState(BravanorLogType.SCARECROW, CropState.GROWING, 0);
		if (v >= 37 && v <= 40) return new TargetState(BravanorLogType.WHITE_LILY, CropState.GROWING, v - 37);
		if (v == 41) return new TargetState(BravanorLogType.WHITE_LILY, CropState.HARVESTABLE, 0);
		if (v >= 42 && v <= 71) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 72 && v <= 75) return new TargetState(BravanorLogType.MARIGOLD, CropState.GROWING, v - 72);
		if (v == 76) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 77 && v <= 80) return new TargetState(BravanorLogType.ROSEMARY, CropState.GROWING, v - 77);
		if (v == 81) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 82 && v <= 85) return new TargetState(BravanorLogType.NASTURTIUM, CropState.GROWING, v - 82);
		if (v == 86) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 87 && v <= 90) return new TargetState(BravanorLogType.WOAD, CropState.GROWING, v - 87);
		if (v == 91) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 92 && v <= 95) return new TargetState(BravanorLogType.LIMPWURT, CropState.GROWING, v - 92);
		if (v >= 96 && v <= 100) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 101 && v <= 104) return new TargetState(BravanorLogType.WHITE_LILY, CropState.GROWING, v - 101);
		if (v >= 105 && v <= 136) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 137 && v <= 139) return new TargetState(BravanorLogType.MARIGOLD, CropState.DISEASED, v - 136);
		if (v >= 140 && v <= 141) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 142 && v <= 144) return new TargetState(BravanorLogType.ROSEMARY, CropState.DISEASED, v - 141);
		if (v >= 145 && v <= 146) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 147 && v <= 149) return new TargetState(BravanorLogType.NASTURTIUM, CropState.DISEASED, v - 146);
		if (v >= 150 && v <= 151) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 152 && v <= 154) return new TargetState(BravanorLogType.WOAD, CropState.DISEASED, v - 151);
		if (v >= 155 && v <= 156) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 157 && v <= 159) return new TargetState(BravanorLogType.LIMPWURT, CropState.DISEASED, v - 156);
		if (v >= 160 && v <= 165) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 166 && v <= 168) return new TargetState(BravanorLogType.WHITE_LILY, CropState.DISEASED, v - 165);
		if (v >= 169 && v <= 200) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 201 && v <= 204) return new TargetState(BravanorLogType.MARIGOLD, CropState.DEAD, v - 200);
		if (v == 205) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 206 && v <= 209) return new TargetState(BravanorLogType.ROSEMARY, CropState.DEAD, v - 205);
		if (v == 210) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 211 && v <= 214) return new TargetState(BravanorLogType.NASTURTIUM, CropState.DEAD, v - 210);
		if (v == 215) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 216 && v <= 219) return new TargetState(BravanorLogType.WOAD, CropState.DEAD, v - 215);
		if (v == 220) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 221 && v <= 224) return new TargetState(BravanorLogType.LIMPWURT, CropState.DEAD, v - 220);
		if (v >= 225 && v <= 229) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 230 && v <= 233) return new TargetState(BravanorLogType.WHITE_LILY, CropState.DEAD, v - 229);
		if (v >= 234 && v <= 255) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		return null;
	}

	private static TargetState bush(final int v) {
		if (v >= 0 && v <= 3) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3 - v);
		if (v == 4) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 5 && v <= 9) return new TargetState(BravanorLogType.REDBERRIES, CropState.GROWING, v - 5);
		if (v >= 10 && v <= 14) return new TargetState(BravanorLogType.REDBERRIES, CropState.HARVESTABLE, v - 10);
		if (v >= 15 && v <= 20) return new TargetState(BravanorLogType.CADAVABERRIES, CropState.GROWING, v - 15);
		if (v >= 21 && v <= 25) return new TargetState(BravanorLogType.CADAVABERRIES, CropState.HARVESTABLE, v - 21);
		if (v >= 26 && v <= 32) return new TargetState(BravanorLogType.DWELLBERRIES, CropState.GROWING, v - 26);
		if (v >= 33 && v <= 37) return new TargetState(BravanorLogType.DWELLBERRIES, CropState.HARVESTABLE, v - 33);
		if (v >= 38 && v <= 45) return new TargetState(BravanorLogType.JANGERBERRIES, CropState.GROWING, v - 38);
		if (v >= 46 && v <= 50) return new TargetState(BravanorLogType.JANGERBERRIES, CropState.HARVESTABLE, v - 46);
		if (v >= 51 && v <= 58) return new TargetState(BravanorLogType.WHITEBERRIES, CropState.GROWING, v - 51);
		if (v >= 59 && v <= 63) return new TargetState(BravanorLogType.WHITEBERRIES, CropState.HARVESTABLE, v - 59);
		if (v >= 64 && v <= 69) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 70 && v <= 74) return new TargetState(BravanorLogType.REDBERRIES, CropState.DISEASED, v - 69);
		if (v >= 75 && v <= 79) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 80 && v <= 85) return new TargetState(BravanorLogType.CADAVABERRIES, CropState.DISEASED, v - 79);
		if (v >= 86 && v <= 90) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 91 && v <= 97) return new TargetState(BravanorLogType.DWELLBERRIES, CropState.DISEASED, v - 90);
		if (v >= 98 && v <= 102) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 103 && v <= 110) return new TargetState(BravanorLogType.JANGERBERRIES, CropState.DISEASED, v - 102);
		if (v >= 111 && v <= 115) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 116 && v <= 123) return new TargetState(BravanorLogType.WHITEBERRIES, CropState.DISEASED, v - 115);
		if (v >= 124 && v <= 133) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 134 && v <= 138) return new TargetState(BravanorLogType.REDBERRIES, CropState.DEAD, v - 133);
		if (v >= 139 && v <= 143) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 144 && v <= 149) return new TargetState(BravanorLogType.CADAVABERRIES, CropState.DEAD, v - 143);
		if (v >= 150 && v <= 154) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 155 && v <= 161) return new TargetState(BravanorLogType.DWELLBERRIES, CropState.DEAD, v - 154);
		if (v >= 162 && v <= 166) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 167 && v <= 174) return new TargetState(BravanorLogType.JANGERBERRIES, CropState.DEAD, v - 166);
		if (v >= 175 && v <= 179) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 180 && v <= 187) return new TargetState(BravanorLogType.WHITEBERRIES, CropState.DEAD, v - 179);
		if (v >= 188 && v <= 196) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 197 && v <= 204) return new TargetState(BravanorLogType.POISON_IVY, CropState.GROWING, v - 197);
		if (v >= 205 && v <= 209) return new TargetState(BravanorLogType.POISON_IVY, CropState.HARVESTABLE, v - 205);
		if (v >= 210 && v <= 216) return new TargetState(BravanorLogType.POISON_IVY, CropState.DISEASED, v - 209);
		if (v >= 217 && v <= 224) return new TargetState(BravanorLogType.POISON_IVY, CropState.DEAD, v - 216);
		if (v == 225) return new TargetState(BravanorLogType.POISON_IVY, CropState.DISEASED, 8);
		if (v >= 226 && v <= 249) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v == 250) return new TargetState(BravanorLogType.REDBERRIES, CropState.GROWING, BravanorLogType.REDBERRIES.getStageCount() - 1);
		if (v == 251) return new TargetState(BravanorLogType.CADAVABERRIES, CropState.GROWING, BravanorLogType.CADAVABERRIES.getStageCount() - 1);
		if (v == 252) return new TargetState(BravanorLogType.DWELLBERRIES, CropState.GROWING, BravanorLogType.DWELLBERRIES.getStageCount() - 1);
		if (v == 253) return new TargetState(BravanorLogType.JANGERBERRIES, CropState.GROWING, BravanorLogType.JANGERBERRIES.getStageCount() - 1);
		if (v == 254) return new TargetState(BravanorLogType.WHITEBERRIES, CropState.GROWING, BravanorLogType.WHITEBERRIES.getStageCount() - 1);
		if (v == 255) return new TargetState(BravanorLogType.POISON_IVY, CropState.GROWING, BravanorLogType.POISON_IVY.getStageCount() - 1);
		return null;
	}

	private static TargetState fruitTree(final int v) {
		if (v >= 0 && v <= 3) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3 - v);
		if (v >= 4 && v <= 7) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 8 && v <= 13) return new TargetState(BravanorLogType.APPLE, CropState.GROWING, v - 8);
		if (v >= 14 && v <= 20) return new TargetState(BravanorLogType.APPLE, CropState.HARVESTABLE, v - 14);
		if (v >= 21 && v <= 26) return new TargetState(BravanorLogType.APPLE, CropState.DISEASED, v - 20);
		if (v >= 27 && v <= 32) return new TargetState(BravanorLogType.APPLE, CropState.DEAD, v - 26);
		if (v == 33) return new TargetState(BravanorLogType.APPLE, CropState.HARVESTABLE, 0);
		if (v == 34) return new TargetState(BravanorLogType.APPLE, CropState.GROWING, BravanorLogType.APPLE.getStageCount() - 1);
		if (v >= 35 && v <= 40) return new TargetState(BravanorLogType.BANANA, CropState.GROWING, v - 35);
		if (v >= 41 && v <= 47) return new TargetState(BravanorLogType.BANANA, CropState.HARVESTABLE, v - 41);
		if (v >= 48 && v <= 53) return new TargetState(BravanorLogType.BANANA, CropState.DISEASED, v - 47);
		if (v >= 54 && v <= 59) return new TargetState(BravanorLogType.BANANA, CropState.DEAD, v - 53);
		if (v == 60) return new TargetState(BravanorLogType.BANANA, CropState.HARVESTABLE, 0);
		if (v == 61) return new TargetState(BravanorLogType.BANANA, CropState.GROWING, BravanorLogType.BANANA.getStageCount() - 1);
		if (v >= 62 && v <= 71) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 72 && v <= 77) return new TargetState(BravanorLogType.ORANGE, CropState.GROWING, v - 72);
		if (v >= 78 && v <= 84) return new TargetState(BravanorLogType.ORANGE, CropState.HARVESTABLE, v - 78);
		if (v >= 85 && v <= 89) return new TargetState(BravanorLogType.ORANGE, CropState.DISEASED, v - 84);
		if (v == 90) return new TargetState(BravanorLogType.ORANGE, CropState.DISEASED, 6);
		if (v >= 91 && v <= 96) return new TargetState(BravanorLogType.ORANGE, CropState.DEAD, v - 90);
		if (v == 97) return new TargetState(BravanorLogType.ORANGE, CropState.HARVESTABLE, 0);
		if (v == 98) return new TargetState(BravanorLogType.ORANGE, CropState.GROWING, BravanorLogType.ORANGE.getStageCount() - 1);
		if (v >= 99 && v <= 104) return new TargetState(BravanorLogType.CURRY, CropState.GROWING, v - 99);
		if (v >= 105 && v <= 111) return new TargetState(BravanorLogType.CURRY, CropState.HARVESTABLE, v - 105);
		if (v >= 112 && v <= 117) return new TargetState(BravanorLogType.CURRY, CropState.DISEASED, v - 111);
		if (v >= 118 && v <= 123) return new TargetState(BravanorLogType.CURRY, CropState.DEAD, v - 117);
		if (v == 124) return new TargetState(BravanorLogType.CURRY, CropState.HARVESTABLE, 0);
		if (v == 125) return new TargetState(BravanorLogType.CURRY, CropState.GROWING, BravanorLogType.CURRY.getStageCount() - 1);
		if (v >= 126 && v <= 135) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 136 && v <= 141) return new TargetState(BravanorLogType.PINEAPPLE, CropState.GROWING, v - 136);
		if (v >= 142 && v <= 148) return new TargetState(BravanorLogType.PINEAPPLE, CropState.HARVESTABLE, v - 142);
		if (v >= 149 && v <= 154) return new TargetState(BravanorLogType.PINEAPPLE, CropState.DISEASED, v - 148);
		if (v >= 155 && v <= 160) return new TargetState(BravanorLogType.PINEAPPLE, CropState.DEAD, v - 154);
		if (v == 161) return new TargetState(BravanorLogType.PINEAPPLE, CropState.HARVESTABLE, 0);
		if (v == 162) return new TargetState(BravanorLogType.PINEAPPLE, CropState.GROWING, BravanorLogType.PINEAPPLE.getStageCount() - 1);
		if (v >= 163 && v <= 168) return new TargetState(BravanorLogType.PAPAYA, CropState.GROWING, v - 163);
		if (v >= 169 && v <= 175) return new TargetState(BravanorLogType.PAPAYA, CropState.HARVESTABLE, v - 169);
		if (v >= 176 && v <= 181) return new TargetState(BravanorLogType.PAPAYA, CropState.DISEASED, v - 175);
		if (v >= 182 && v <= 187) return new TargetState(BravanorLogType.PAPAYA, CropState.DEAD, v - 181);
		if (v == 188) return new TargetState(BravanorLogType.PAPAYA, CropState.HARVESTABLE, 0);
		if (v == 189) return new TargetState(BravanorLogType.PAPAYA, CropState.GROWING, BravanorLogType.PAPAYA.getStageCount() - 1);
		if (v >= 190 && v <= 199) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 200 && v <= 205) return new TargetState(BravanorLogType.PALM, CropState.GROWING, v - 200);
		if (v >= 206 && v <= 212) return new TargetState(BravanorLogType.PALM, CropState.HARVESTABLE, v - 206);
		if (v >= 213 && v <= 218) return new TargetState(BravanorLogType.PALM, CropState.DISEASED, v - 212);
		if (v >= 219 && v <= 224) return new TargetState(BravanorLogType.PALM, CropState.DEAD, v - 218);
		if (v == 225) return new TargetState(BravanorLogType.PALM, CropState.HARVESTABLE, 0);
		if (v == 226) return new TargetState(BravanorLogType.PALM, CropState.GROWING, BravanorLogType.PALM.getStageCount() - 1);
		if (v >= 227 && v <= 232) return new TargetState(BravanorLogType.DRAGONFRUIT, CropState.GROWING, v - 227);
		if (v >= 233 && v <= 239) return new TargetState(BravanorLogType.DRAGONFRUIT, CropState.HARVESTABLE, v - 233);
		if (v >= 240 && v <= 245) return new TargetState(BravanorLogType.DRAGONFRUIT, CropState.DISEASED, v - 239);
		if (v >= 246 && v <= 251) return new TargetState(BravanorLogType.DRAGONFRUIT, CropState.DEAD, v - 245);
		if (v == 252) return new TargetState(BravanorLogType.DRAGONFRUIT, CropState.HARVESTABLE, 0);
		if (v == 253) return new TargetState(BravanorLogType.DRAGONFRUIT, CropState.GROWING, BravanorLogType.DRAGONFRUIT.getStageCount() - 1);
		if (v >= 254 && v <= 255) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		return null;
	}

	private static TargetState hardwoodTree(final int v) {
		if (v >= 0 && v <= 3) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3 - v);
		if (v >= 4 && v <= 7) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 8 && v <= 14) return new TargetState(BravanorLogType.TEAK, CropState.GROWING, v - 8);
		if (v == 15) return new TargetState(BravanorLogType.TEAK, CropState.GROWING, BravanorLogType.TEAK.getStageCount() - 1);
		if (v == 16) return new TargetState(BravanorLogType.TEAK, CropState.HARVESTABLE, 0);
		if (v == 17) return new TargetState(BravanorLogType.TEAK, CropState.HARVESTABLE, 0);
		if (v >= 18 && v <= 23) return new TargetState(BravanorLogType.TEAK, CropState.DISEASED, v - 17);
		if (v >= 24 && v <= 29) return new TargetState(BravanorLogType.TEAK, CropState.DEAD, v - 23);
		if (v >= 30 && v <= 37) return new TargetState(BravanorLogType.MAHOGANY, CropState.GROWING, v - 30);
		if (v == 38) return new TargetState(BravanorLogType.MAHOGANY, CropState.GROWING, BravanorLogType.MAHOGANY.getStageCount() - 1);
		if (v == 39) return new TargetState(BravanorLogType.MAHOGANY, CropState.HARVESTABLE, 0);
		if (v == 40) return new TargetState(BravanorLogType.MAHOGANY, CropState.HARVESTABLE, 0);
		if (v >= 41 && v <= 47) return new TargetState(BravanorLogType.MAHOGANY, CropState.DISEASED, v - 40);
		if (v >= 48 && v <= 54) return new TargetState(BravanorLogType.MAHOGANY, CropState.DEAD, v - 47);
		if (v >= 55 && v <= 62) return new TargetState(BravanorLogType.CAMPHOR, CropState.GROWING, v - 55);
		if (v == 63) return new TargetState(BravanorLogType.CAMPHOR, CropState.GROWING, BravanorLogType.CAMPHOR.getStageCount() - 1);
		if (v == 64) return new TargetState(BravanorLogType.CAMPHOR, CropState.HARVESTABLE, 0);
		if (v == 65) return new TargetState(BravanorLogType.CAMPHOR, CropState.HARVESTABLE, 0);
		if (v >= 66 && v <= 72) return new TargetState(BravanorLogType.CAMPHOR, CropState.DISEASED, v - 65);
		if (v >= 73 && v <= 79) return new TargetState(BravanorLogType.CAMPHOR, CropState.DEAD, v - 72);
		if (v >= 80 && v <= 87) return new TargetState(BravanorLogType.IRONWOOD, CropState.GROWING, v - 80);
		if (v == 88) return new TargetState(BravanorLogType.IRONWOOD, CropState.GROWING, BravanorLogType.IRONWOOD.getStageCount() - 1);
		if (v == 89) return new TargetState(BravanorLogType.IRONWOOD, CropState.HARVESTABLE, 0);
		if (v == 90) return new TargetState(BravanorLogType.IRONWOOD, CropState.HARVESTABLE, 0);
		if (v >= 91 && v <= 97) return new TargetState(BravanorLogType.IRONWOOD, CropState.DISEASED, v - 90);
		if (v >= 98 && v <= 104) return new TargetState(BravanorLogType.IRONWOOD, CropState.DEAD, v - 97);
		if (v >= 105 && v <= 113) return new TargetState(BravanorLogType.ROSEWOOD, CropState.GROWING, v - 105);
		if (v == 114) return new TargetState(BravanorLogType.ROSEWOOD, CropState.GROWING, BravanorLogType.ROSEWOOD.getStageCount() - 1);
		if (v == 115) return new TargetState(BravanorLogType.ROSEWOOD, CropState.HARVESTABLE, 0);
		if (v == 116) return new TargetState(BravanorLogType.ROSEWOOD, CropState.HARVESTABLE, 0);
		if (v >= 117 && v <= 124) return new TargetState(BravanorLogType.ROSEWOOD, CropState.DISEASED, v - 116);
		if (v >= 125 && v <= 132) return new TargetState(BravanorLogType.ROSEWOOD, CropState.DEAD, v - 124);
		if (v >= 133 && v <= 255) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		return null;
	}

	private static TargetState spiritTree(final int v) {
		if (v >= 0 && v <= 3) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3 - v);
		if (v >= 4 && v <= 7) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 8 && v <= 19) return new TargetState(BravanorLogType.SPIRIT_TREE, CropState.GROWING, v - 8);
		if (v == 20) return new TargetState(BravanorLogType.SPIRIT_TREE, CropState.GROWING, 12);
		if (v >= 21 && v <= 31) return new TargetState(BravanorLogType.SPIRIT_TREE, CropState.DISEASED, v - 20);
		if (v >= 32 && v <= 43) return new TargetState(BravanorLogType.SPIRIT_TREE, CropState.DEAD, v - 31);
		if (v == 44) return new TargetState(BravanorLogType.SPIRIT_TREE, CropState.GROWING, BravanorLogType.SPIRIT_TREE.getStageCount() - 1);
		if (v >= 45 && v <= 63) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		return null;
	}

	private static TargetState seaweed(final int v) {
		if (v >= 0 && v <= 3) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3 - v);
		if (v >= 4 && v <= 7) return new TargetState(BravanorLogType.SEAWEED, CropState.GROWING, v - 4);
		if (v >= 8 && v <= 10) return new TargetState(BravanorLogType.SEAWEED, CropState.HARVESTABLE, v - 8);
		if (v >= 11 && v <= 13) return new TargetState(BravanorLogType.SEAWEED, CropState.DISEASED, v - 10);
		if (v >= 14 && v <= 16) return new TargetState(BravanorLogType.SEAWEED, CropState.DEAD, v - 13);
		if (v >= 17 && v <= 255) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		return null;
	}

	private static TargetState grapes(final int v) {
		if (v >= 0 && v <= 1) return new TargetState(BravanorLogType.WEEDS, CropState.GROWING, 3);
		if (v >= 2 && v <= 9) return new TargetState(BravanorLogType.GRAPE, CropState.GROWING, v - 2);
		if (v == 10) return new TargetState(BravanorLogType.GRAPE, CropState.GROWING, 7);
		if (v >= 11 && v <= 15) return new TargetState(BravanorLogType.GRAPE, CropState.HARVESTABLE, v - 11);
		return null;
	}

	private static TargetState compost(final int v) {
		if (v == 0) return new TargetState(BravanorLogType.EMPTY_COMPOST_BIN, CropState.EMPTY, 0);
		if (v >= 1 && v <= 15) return new TargetState(BravanorLogType.COMPOST, CropState.FILLING, v - 1);
		if (v >= 16 && v <= 30) return new TargetState(BravanorLogType.COMPOST, CropState.HARVESTABLE, v - 16);
		if (v == 31 || v == 32) return new TargetState(BravanorLogType.COMPOST, CropState.GROWING, v - 31);
		if (v >= 33 && v <= 47) return new TargetState(BravanorLogType.SUPERCOMPOST, CropState.FILLING, v - 33);
		if (v >= 48 && v <= 62) return new TargetState(BravanorLogType.SUPERCOMPOST, CropState.HARVESTABLE, v - 48);
		if (v == 94) return new TargetState(BravanorLogType.COMPOST, CropState.GROWING, BravanorLogType.COMPOST.getStageCount() - 1);
		if (v == 95 || v == 96) return new TargetState(BravanorLogType.SUPERCOMPOST, CropState.GROWING, v - 95);
		if (v == 126) return new TargetState(BravanorLogType.SUPERCOMPOST, CropState.GROWING, BravanorLogType.SUPERCOMPOST.getStageCount() - 1);
		if (v >= 129 && v <= 143) return new TargetState(BravanorLogType.ROTTEN_TOMATO, CropState.FILLING, v - 129);
		if (v >= 144 && v <= 158) return new TargetState(BravanorLogType.ROTTEN_TOMATO, CropState.HARVESTABLE, v - 144);
		if (v >= 159 && v <= 160) return new TargetState(BravanorLogType.ROTTEN_TOMATO, CropState.GROWING, v - 159);
		if (v >= 176 && v <= 190) return new TargetState(BravanorLogType.ULTRACOMPOST, CropState.HARVESTABLE, v - 176);
		return null;
	}

	private static TargetState giantCompost(final int v) {
		if (v == 0) return new TargetState(BravanorLogType.EMPTY_BIG_COMPOST_BIN, CropState.EMPTY, 0);
		if (v >= 1 && v <= 15) return new TargetState(BravanorLogType.BIG_COMPOST, CropState.FILLING, v - 1);
		if (v >= 16 && v <= 30) return new TargetState(BravanorLogType.BIG_COMPOST, CropState.HARVESTABLE, v - 16);
		if (v >= 33 && v <= 47) return new TargetState(BravanorLogType.BIG_SUPERCOMPOST, CropState.FILLING, v - 33);
		if (v >= 48 && v <= 62) return new TargetState(BravanorLogType.BIG_SUPERCOMPOST, CropState.HARVESTABLE, v - 48);
		if (v >= 63 && v <= 77) return new TargetState(BravanorLogType.BIG_COMPOST, CropState.FILLING, 15 + v - 63);
		if (v >= 78 && v <= 92) return new TargetState(BravanorLogType.BIG_COMPOST, CropState.HARVESTABLE, 15 + v - 78);
		if (v == 93) return new TargetState(BravanorLogType.BIG_COMPOST, CropState.GROWING, BravanorLogType.BIG_COMPOST.getStageCount() - 1);
		if (v >= 97 && v <= 99) return new TargetState(BravanorLogType.BIG_SUPERCOMPOST, CropState.GROWING, v - 97);
		if (v >= 100 && v <= 114) return new TargetState(BravanorLogType.BIG_SUPERCOMPOST, CropState.HARVESTABLE, 15 + v - 100);
		if (v >= 127 && v <= 128) return new TargetState(BravanorLogType.BIG_COMPOST, CropState.GROWING, v - 127);
		if (v >= 129 && v <= 143) return new TargetState(BravanorLogType.BIG_ROTTEN_TOMATO, CropState.FILLING, v - 129);
		if (v >= 144 && v <= 158) return new TargetState(BravanorLogType.BIG_ROTTEN_TOMATO, CropState.HARVESTABLE, v - 144);
		if (v >= 159 && v <= 160) return new TargetState(BravanorLogType.BIG_ROTTEN_TOMATO, CropState.GROWING, v - 159);
		if (v >= 161 && v <= 175) return new TargetState(BravanorLogType.BIG_SUPERCOMPOST, CropState.FILLING, 15 + v - 161);
		if (v >= 176 && v <= 205) return new TargetState(BravanorLogType.BIG_ULTRACOMPOST, CropState.HARVESTABLE, v - 176);
		if (v >= 207 && v <= 221) return new TargetState(BravanorLogType.BIG_ROTTEN_TOMATO, CropState.HARVESTABLE, 15 + v - 207);
		if (v == 222) return new TargetState(BravanorLogType.BIG_ROTTEN_TOMATO, CropState.GROWING, BravanorLogType.BIG_ROTTEN_TOMATO.getStageCount() - 1);
		if (v >= 223 && v <= 237) return new TargetState(BravanorLogType.BIG_ROTTEN_TOMATO, CropState.FILLING, 15 + v - 223);
		return null;
	}
}
