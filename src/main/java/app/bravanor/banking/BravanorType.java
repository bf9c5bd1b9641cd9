package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Bird house kinds: the log they are built from and the bird house item.
 */
@Getter
@RequiredArgsConstructor
public enum BravanorType {
	NORMAL(1511, 21512),
	OAK(1521, 21515),
	WILLOW(1519, 21518),
	TEAK(6333, 21521),
	MAPLE(1517, 22192),
	MAHOGANY(6332, 22195),
	YEW(1515, 22198),
	MAGIC(1513, 22201),
	REDWOOD(19669, 22204);

	private final int logId;
	// The bird house item id
	private final int houseId;
}
