package app.bravanor.banking;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The four bird house spaces of Fossil Island: the varp of each and its space object.
 */
@Getter
@RequiredArgsConstructor
public enum BravanorLocation {
	MUSHROOM_MEADOW_NORTH(1626, 30565),
	MUSHROOM_MEADOW_SOUTH(1627, 30566),
	VERDANT_VALLEY_NORTH_EAST(1628, 30567),
	VERDANT_VALLEY_SOUTH_WEST(1629, 30568);

	private final int varp;
	private final int objectId;
}
