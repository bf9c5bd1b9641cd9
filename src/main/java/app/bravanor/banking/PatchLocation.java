/*
 * Named farming area holding a region ID, a members flag and its patches, with each patch linked
 * back to it at construction. Subclasses narrow contains, which by default accepts every point.
 * isInRegion compares the player's current region with this one, and the remaining methods read or
 * search the patch array.
 */
package app.bravanor.banking;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

public class PatchLocation {

	private final FarmingPatch[] patches;
	private final int regionId;
	private final String name;
	private final boolean members;

	public boolean contains(WorldPoint worldPoint) {
		return true;
	}

	public String getName() {
		return name;
	}

	public int getRegionId() {
		return regionId;
	}

	public boolean isInRegion(final Client client) {
		return isEqualInt(client.getLocalPlayer().getWorldLocation().getRegionID(), regionId);
	}

	private static boolean sameRef(Object obj1, Object obj2) {
		return obj1 == obj2;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * The given array is kept without copying, and getPatches returns that same array; each patch
	 * is handed this location through setRegion.
	 */
	PatchLocation(String name, int regionId, boolean members, FarmingPatch... patches) {
		this.name = name;
		this.regionId = regionId;
		this.members = members;
		this.patches = patches;
		int size = patches.length;
		for (var i = 0; isLessThan(i, size); i++) {
			patches[i].setRegion(this);
		}
	}

	public boolean getMembers() {
		return members;
	}

	private static boolean isLessThan(int integer, int limit) {
		return integer < limit;
	}

	private static boolean differsRef(Object obj1, Object obj2) {
		return obj1 != obj2;
	}

	private static boolean isEqualInt(int int1, int int2) {
		return int1 == int2;
	}

	public FarmingPatch[] getPatches() {
		return patches;
	}

	/**
	 * IDs come from each patch's variant, in array order.
	 */
	public List<Integer> getPatchIds() {
		var result = new ArrayList<Integer>();
		for (var patch : this.patches) {
			result.add(patch.getVariant());
		}
		return result;
	}

	/**
	 * Returns the first patch in array order whose type is COMPOST or GIANT_COMPOST, or null if
	 * there is none.
	 */
	public FarmingPatch findFirstCompost() {
		for (var patch : this.patches) {
			if (!differsRef(patch.getImplementation(), PatchType.COMPOST) || sameRef(patch.getImplementation(), PatchType.GIANT_COMPOST)) {
				return patch;
			}
		}
		return null;
	}

}
