package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum CompostMaterial {
	COMPOST(6032, ItemKey.COMPOST),
	SUPERCOMPOST(6034, ItemKey.SUPER_COMPOST),
	ULTRACOMPOST(21483, ItemKey.ULTRA_COMPOST),
	// The spell that composts a patch: no item
	LUNAR_SPELL(-1, null);

	private final int itemId;
	private final ItemKey itemKey;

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
