package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum CompostMaterial {
	COMPOST(ItemKey.COMPOST),
	SUPERCOMPOST(ItemKey.SUPER_COMPOST),
	ULTRACOMPOST(ItemKey.ULTRA_COMPOST),
	// The spell that composts a patch: no item
	LUNAR_SPELL(null);

	private final ItemKey itemKey;

	public int getItemId() {
		return itemKey == null ? -1 : itemKey.getItemId();
	}

	/**
	 * The compost that a bin's produce is, else null.
	 */
	public static CompostMaterial forLogType(final BravanorLogType produce) {
		if (produce == null) {
			return null;
		}
		switch (produce) {
			case COMPOST:
			case BIG_COMPOST:
				return COMPOST;
			case SUPERCOMPOST:
			case BIG_SUPERCOMPOST:
				return SUPERCOMPOST;
			case ULTRACOMPOST:
			case BIG_ULTRACOMPOST:
				return ULTRACOMPOST;
			default:
				return null;
		}
	}
}
