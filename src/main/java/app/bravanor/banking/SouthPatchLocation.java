/*
 * Patch location covering points with y below 3272 on any plane; y 3272 and above is the northern
 * location's range.
 */
package app.bravanor.banking;

import net.runelite.api.coords.WorldPoint;

class SouthPatchLocation extends PatchLocation {
	final FarmingRegistry owner;
	@Override
	public boolean contains(WorldPoint point) {
		return isBelow(point.getY(), 3272);
	}

	SouthPatchLocation(FarmingRegistry owner,
					   String name, int regionId, boolean members, FarmingPatch... patches) {
		super(name, regionId, members, patches);
		this.owner = owner;
	}

	private static boolean isBelow(int int1, int int2) {
		return int1 < int2;
	}

}
