package app.bravanor.banking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.coords.WorldPoint;

/**
 * Every farming location with its patches.
 */
@Singleton
public class FarmingRegistry {
	private final Map<Region, PatchLocation> locations = new EnumMap<>(Region.class);
	// Every region id, the extra ones included, to the locations that it belongs to
	private final Map<Integer, List<PatchLocation>> locationsByRegionId = new HashMap<>();
	private final Map<PatchCategory, Set<FarmingPatch>> patchesByCategory = new EnumMap<>(PatchCategory.class);
	private final PatchLocation farmingGuild;

	@Inject
	public FarmingRegistry() {
		locations.put(Region.CATHERBY, add(new BoundedPatchLocation(this, "Catherby", 11062, false,
				standard("North", "South")), 11061, 11318, 11317));
		add(new EastPatchLocation(this, "Catherby", 11317, false,
				new FarmingPatch("", 4771, PatchType.FRUIT_TREE)));
		locations.put(Region.FALADOR, add(new NorthPatchLocation(this, "Falador", 12083, false,
				standard("North West", "South East"))));
		add(new SouthPatchLocation(this, "Port Sarim", 12082, false,
				new FarmingPatch("", 4771, PatchType.SPIRIT_TREE)), 12083);
		add(new ComplexPatchLocation(this, "Fossil Island", 14651, false,
				new FarmingPatch("East", 4771, PatchType.HARDWOOD_TREE),
				new FarmingPatch("Middle", 4772, PatchType.HARDWOOD_TREE),
				new FarmingPatch("West", 4773, PatchType.HARDWOOD_TREE)),
				14907, 14908, 15164, 14652, 14906, 14650, 15162, 15163);
		locations.put(Region.ARDOUGNE, add(new PatchLocation("Ardougne", 10548, false,
				standard("North", "South"))));
		locations.put(Region.MORYTANIA, add(new PatchLocation("Morytania", 14391, false,
				standard("North West", "South East")), 14390));
		locations.put(Region.KOUREND, add(new PatchLocation("Kourend", 6967, false,
				standard("North East", "South West")), 6711));
		locations.put(Region.GRAPE_VINE_KOUREND, add(new PatchLocation("Kourend vinery", 7223, false, vines())));
		locations.put(Region.CIVITAS_ILLA_FORTIS, add(new PatchLocation("Civitas illa Fortis", 6192, false,
				standard("North", "South")), 6447, 6448, 6449, 6191, 6193));
		locations.put(Region.TROLL_STRONGHOLD, add(new PatchLocation("Troll Stronghold", 11321, true,
				new FarmingPatch("", 4771, PatchType.HERB))));
		locations.put(Region.WEISS, add(new PatchLocation("Weiss", 11325, false,
				new FarmingPatch("", 4771, PatchType.HERB))));
		locations.put(Region.HARMONY, add(new PatchLocation("Harmony", 15148, false,
				new FarmingPatch("", 4771, PatchType.ALLOTMENT),
				new FarmingPatch("", 4772, PatchType.HERB))));
		locations.put(Region.FOSSIL_ISLAND_UNDERWATER, add(new PatchLocation("Fossil Island underwater", 15008, false,
				new FarmingPatch("North", 4771, PatchType.SEAWEED),
				new FarmingPatch("South", 4772, PatchType.SEAWEED))));
		farmingGuild = add(new PatchLocation("Farming Guild", 4922, true,
				new FarmingPatch("", 4775, PatchType.HERB),
				new FarmingPatch("", 4772, PatchType.BUSH),
				new FarmingPatch("", 7906, PatchType.FLOWER),
				new FarmingPatch("North", 4773, PatchType.ALLOTMENT),
				new FarmingPatch("South", 4774, PatchType.ALLOTMENT),
				new FarmingPatch("", 7912, PatchType.GIANT_COMPOST)),
				5177, 5178, 5179, 4921, 4923, 4665, 4666, 4667);
		locations.put(Region.FARMING_GUILD, farmingGuild);
	}

	// The usual layout: two allotments, a flower, a herb patch and a compost bin
	private static FarmingPatch[] standard(final String north, final String south) {
		return new FarmingPatch[] {
				new FarmingPatch(north, 4771, PatchType.ALLOTMENT),
				new FarmingPatch(south, 4772, PatchType.ALLOTMENT),
				new FarmingPatch("", 4773, PatchType.FLOWER),
				new FarmingPatch("", 4774, PatchType.HERB),
				new FarmingPatch("", 4775, PatchType.COMPOST)
		};
	}

	// East 1..6 on varbits 4953..4958, West 1..6 on 4959..4964
	private static FarmingPatch[] vines() {
		final FarmingPatch[] vines = new FarmingPatch[12];
		for (int i = 0; i < 6; i++) {
			vines[i] = new FarmingPatch("East " + (i + 1), 4953 + i, PatchType.GRAPES);
			vines[i + 6] = new FarmingPatch("West " + (i + 1), 4959 + i, PatchType.GRAPES);
		}
		return vines;
	}

	private PatchLocation add(final PatchLocation location, final int... extraRegionIds) {
		locationsByRegionId.computeIfAbsent(location.getRegionId(), k -> new ArrayList<>()).add(location);
		for (final int regionId : extraRegionIds) {
			locationsByRegionId.computeIfAbsent(regionId, k -> new ArrayList<>()).add(location);
		}
		for (final FarmingPatch patch : location.getPatches()) {
			patchesByCategory.computeIfAbsent(patch.getImplementation().getCategory(), k -> new LinkedHashSet<>())
					.add(patch);
		}
		return location;
	}

	public Map<Region, PatchLocation> getLocations() {
		return locations;
	}

	/**
	 * The locations whose region ids include the point's region and whose area contains it.
	 */
	public Collection<PatchLocation> getLocationsAt(final WorldPoint point) {
		final Set<PatchLocation> result = new LinkedHashSet<>();
		for (final PatchLocation location : locationsByRegionId.getOrDefault(point.getRegionID(), List.of())) {
			if (location.contains(point)) {
				result.add(location);
			}
		}
		return result;
	}

	public Map<PatchCategory, Set<FarmingPatch>> getPatchesByCategory() {
		return patchesByCategory;
	}

	// The Farming Guild
	public PatchLocation getLocation() {
		return farmingGuild;
	}
}
