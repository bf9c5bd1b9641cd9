/*
 * Patch location that accepts every point except those west of x 2840 and at or north of y 3440 on
 * any plane other than 1.
 */
package app.bravanor.banking;

import net.runelite.api.coords.WorldPoint;

class EastPatchLocation extends PatchLocation {
	final FarmingRegistry owner;
	@Override
	public boolean contains(WorldPoint point) {
		boolean in = isBelow(point.getX(), 2840)
				&& isAtLeast(point.getY(), 3440)
				&& !isEqual(point.getPlane(), 1);
		// E.g. (2830, 3445, plane 0) is false, while the same tile on plane 1 is true.
		return !in;
	}

	private static boolean isEqual(int int1, int int2) {
		return int1 == int2;
	}

	EastPatchLocation(FarmingRegistry owner, String name, int regionId, boolean members, FarmingPatch... patches) {
		super(name, regionId, members, patches);
		this.owner = owner;
	}

	private static boolean isBelow(int int1, int int2) {
		return int1 < int2;
	}

	private static boolean isAtLeast(int int1, int int2) {
		return int1 >= int2;
	}

}
