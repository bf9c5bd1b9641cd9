package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.Item;

/**
 * Tools and buckets that a run takes along, with their children in the tool leprechaun's store
 * (group 125) and its inventory side panel (group 126).
 */
@Getter
@RequiredArgsConstructor
public enum ItemKey {
	// Child ids are this project's numbering: store 9, 10, 11 ..., side 1, 2, 3 ...
	RAKE(5341, 9, 1),
	SEED_DIBBER(5343, 10, 2),
	SECATEURS(5329, 11, 3),
	SPADE(952, 12, 4),
	PLANT_CURE(6036, 13, 5),
	EMPTY_BUCKET(1925, 14, 6),
	BOTTOMLESS_BUCKET(22994, 15, 7),
	COMPOST(6032, 16, 8),
	SUPER_COMPOST(6034, 17, 9),
	ULTRA_COMPOST(21483, 18, 10);

	private final int itemId;
	private final int storeChildId;
	private final int sideChildId;

	public static ItemKey fromItem(final Item item) {
		final int id = item.getId();
		if (id == 7409) {
			// Magic secateurs
			return SECATEURS;
		}
		if (id == 22997) {
			// Filled bottomless bucket
			return BOTTOMLESS_BUCKET;
		}
		for (final ItemKey key : values()) {
			if (key.itemId == id) {
				return key;
			}
		}
		return null;
	}
}
