package app.bravanor.banking;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;

/**
 * The locations of a run, in run order, each with the spot to walk to.
 */
@Getter
public enum Region {
	ARDOUGNE(2670, 3374, 0),
	CATHERBY(2813, 3463, 0),
	FALADOR(3058, 3311, 0),
	MORYTANIA(3605, 3529, 0),
	KOUREND(1738, 3550, 0),
	FARMING_GUILD(1238, 3726, 0),
	TROLL_STRONGHOLD(2826, 3694, 0),
	WEISS(2847, 3931, 0),
	HARMONY(3789, 2837, 0),
	CIVITAS_ILLA_FORTIS(1586, 3099, 0),
	// The Kourend vinery
	GRAPE_VINE_KOUREND(1807, 3555, 0),
	// The seaweed patches
	FOSSIL_ISLAND_UNDERWATER(3733, 10272, 1);

	private final WorldPoint location;
	private final int regionId;
	private final int radius;

	Region(final int x, final int y, final int plane) {
		this.location = new WorldPoint(x, y, plane);
		// Packs the 64-tile square into one id and ignores the plane. ARDOUGNE: 2670>>6 = 41 and
		// 3374>>6 = 52, giving 41<<8 | 52 = 10548.
		this.regionId = (x >> 6) << 8 | (y >> 6);
		// Every region uses the same radius of 20.
		this.radius = 20;
	}

	/**
	 * Returns the first match in declaration order, or null when no constant has the id.
	 */
	public static Region fromRegionId(final int regionId) {
		for (final Region region : values()) {
			if (region.regionId == regionId) {
				return region;
			}
		}
		return null;
	}

	/**
	 * The run order is the declaration order, so moving a constant changes the order of the run.
	 */
	public static Region[] runOrder() {
		return values();
	}
}
