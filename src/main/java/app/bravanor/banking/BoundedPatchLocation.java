/*
 * Patch location whose contains check narrows one corner area to a small box on the ground plane
 * and accepts every point outside that corner; the registry that owns it is kept alongside the
 * base patch data.
 */
package app.bravanor.banking;

import net.runelite.api.coords.WorldPoint;

class BoundedPatchLocation extends PatchLocation {
	final FarmingRegistry owner;
	@Override
	public boolean contains(WorldPoint point) {
		// Inside the outer area only the small box on the ground plane counts
		if (isAtLeast(point.getX(), 2816) && isBelow(point.getY(), 3456)) {
			return isBelow(point.getX(), 2840)
					&& isAtLeast(point.getY(), 3440)
					&& isZero(point.getPlane());
		}
		// Points west of x 2816 or at y 3456 and above count on any plane, e.g. (2800, 3000, plane
		// 2) is true.
		return true;
	}

	BoundedPatchLocation(FarmingRegistry owner,
						 String name, int regionId, boolean members, FarmingPatch... patches) {
		super(name, regionId, members, patches);
		this.owner = owner;
	}

	private static boolean isBelow(int int1, int int2) {
		return int1 < int2;
	}

	private static boolean isZero(int integer) {
		return integer == 0;
	}

	private static boolean isAtLeast(int int1, int int2) {
		return int1 >= int2;
	}

}
