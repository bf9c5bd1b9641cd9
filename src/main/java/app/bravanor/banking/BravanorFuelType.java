package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The hop seeds that fill a bird house.
 */
@Getter
@RequiredArgsConstructor
public enum BravanorFuelType {
	BARLEY(5305),
	JUTE(5306),
	HAMMERSTONE(5307),
	ASGARNIAN(5308),
	YANILLIAN(5309),
	KRANDORIAN(5310),
	WILDBLOOD(5311);

	private final int itemId;
}
