/*
 * Patch location covering points at y 3272 and above on any plane, the exact complement of the
 * southern location's test of y below 3272.
 */
package app.bravanor.banking;

import net.runelite.api.coords.WorldPoint;

class NorthPatchLocation extends PatchLocation {
	final FarmingRegistry owner;
	@Override
	public boolean contains(WorldPoint point) {
		return isAtLeast(point.getY(), 3272);
	}

	NorthPatchLocation(FarmingRegistry owner,
					   String name, int regionId, boolean members, FarmingPatch... patches) {
		super(name, regionId, members, patches);
		this.owner = owner;
	}

	private static boolean isAtLeast(int int2, int int3) {
		return int2 >= int3;
	}

}
