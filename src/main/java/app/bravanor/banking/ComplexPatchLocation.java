/*
 * Patch location whose contains check rejects a short strip in one column, then a small block of
 * tiles, and otherwise accepts points only on the ground plane.
 */
package app.bravanor.banking;

import net.runelite.api.coords.WorldPoint;

class ComplexPatchLocation extends PatchLocation {
	final FarmingRegistry owner;
	@Override
	public boolean contains(WorldPoint location) {
		// x 3753 with y from 3868 to 3870 inclusive is rejected on any plane.
		boolean inBlockedStrip = isEqual(location.getX(), 3753)
				&& isAtLeastY(location.getY(), 3868)
				&& isAtMost(location.getY(), 3870);
		if (inBlockedStrip) {
			return false;
		}
		// Tiles outside the excluded columns or rows count when on the ground plane
		boolean clearOfExcludedTiles = differsInt(location.getX(), 3729)
				&& differsInt(location.getX(), 3728)
				&& differsInt(location.getX(), 3747)
				&& !isEqual(location.getX(), 3746)
				|| !isAtMost(location.getY(), 3832)
				|| !isAtLeastY(location.getY(), 3830);
		if (clearOfExcludedTiles) {
			return isZero(location.getPlane());
		}
		return false;
	}

	private static boolean isAtMost(int int1, int int2) {
		return int1 <= int2;
	}

	ComplexPatchLocation(FarmingRegistry owner,
						 String name, int regionId, boolean members, FarmingPatch... patches) {
		super(name, regionId, members, patches);
		this.owner = owner;
	}

	private static boolean isAtLeastY(int int1, int int2) {
		return int1 >= int2;
	}

	private static boolean isZero(int int2) {
		return int2 == 0;
	}

	private static boolean differsInt(int int1, int int2) {
		return int1 != int2;
	}

	private static boolean isEqual(int int1, int int2) {
		return int1 == int2;
	}

}
