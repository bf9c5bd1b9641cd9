/*
 * Tests FarmAutomation and FarmingRegistry through Harness instances placed at the Troll
 * Stronghold spot or at a bank point. It covers how a patch check is stored under the profile and
 * how stage times fall on the growth cycle. It also covers which location and patch a run picks,
 * when a location counts as accessible, and which locations cover a point. Further tests check
 * which items a run expects or misses, and how DefaultPatchLookup picks a guild allotment for
 * wanted produce.
 */
package app.bravanor.banking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.Map;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.WidgetNode;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;

import org.junit.jupiter.api.Test;

import standin.World;

class FarmAutomationTest
{
	/**
	 * The same point as Region.TROLL_STRONGHOLD's spot.
	 */
	private static final WorldPoint TROLL = new WorldPoint(2826, 3694, 0);
	/**
	 * The same bank point as BirdHouseTest, away from the patches.
	 */
	private static final WorldPoint BANK = new WorldPoint(2899, 3540, 0);

	private static PatchLocation location(final Harness harness, final Region region)
	{
		return harness.get(FarmingRegistry.class).getLocations().get(region);
	}

	/**
	 * Only the fact that a setting changed matters here; the group, key and value are arbitrary.
	 */
	private static void reload(final ConfigManager configManager)
	{
		configManager.setConfiguration("", "any", "x");
	}

	@Test
	void aCheckAtAPatchLocationRecordsEachPatchUnderTheProfile() throws Exception
	{
		final Harness harness = new Harness(TROLL, Region.TROLL_STRONGHOLD, "GUAM");
		final FarmAutomation automation = harness.get(FarmAutomation.class);
		final FarmingPatch herb = location(harness, Region.TROLL_STRONGHOLD).getPatches()[0];
		// 4771 is the varbit in the record key asserted below. The 5557 value of 1 is the one read
		// back from the profile at the end.
		World.varbits.put(4771, 4);
		World.varbits.put(5557, 1);
		// Nothing has been checked yet, so there is no result, the status is UNKNOWN and the
		// completion time is -1.
		assertNull(automation.computeCheckResult(herb));
		assertEquals(BravanorState.UNKNOWN, automation.getStatus(PatchCategory.HERB));
		assertEquals(-1, automation.getCompletionTime(PatchCategory.HERB));

		// A node with modal mode 0 counts as modal, so checkPatchesAt returns false and stores
		// nothing.
		World.componentTable.add(new WidgetNode(12, 0));
		assertFalse(automation.checkPatchesAt(TROLL, 2));
		assertNull(harness.configManager.getRSProfileConfiguration(null, "11321.4771"));

		World.componentTable.clear();
		final long before = Instant.now().getEpochSecond();
		// the hidden record separator stops the status refresh that follows the recording
		assertThrows(NullPointerException.class, () -> automation.checkPatchesAt(TROLL, 2));
		// The key is the region id, then the varbit. Troll Stronghold at 2826,3694 gives (2826 >>
		// 6) << 8 | (3694 >> 6) = 44 << 8 | 57 = 11321. The value is the varbit value 4 followed
		// by the epoch second of the check.
		final String record = harness.configManager.getRSProfileConfiguration(null, "11321.4771");
		final long time = Long.parseLong(record.substring(1));
		assertTrue(record.startsWith("4") && time >= before && time <= Instant.now().getEpochSecond(), record);
		assertEquals("1", harness.configManager.getRSProfileConfiguration("", ""));
	}

	@Test
	void stageTimesFallOnTheGrowthCycleShiftedByTheStoredRotation() throws Exception
	{
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "GUAM");
		final FarmAutomation automation = harness.get(FarmAutomation.class);
		final String profile = harness.configManager.getRSProfileKey();
		// t lies 1000 seconds past a multiple of 1200. With 20-minute stages and a count of 2, the
		// result is that multiple, t - 1000, plus 2 × 1200.
		final long t = 1_200_001_000L;
		assertEquals(t - 1000 + 2400, automation.computeStageTime(20, 2, t, profile));
		final long before = Instant.now().getEpochSecond();
		final long next = automation.computeNextCheckTime(20, 1);
		final long after = Instant.now().getEpochSecond();
		// The next 1200-second boundary after now, bounded by the clock read before and after the
		// call.
		assertTrue(next >= before - before % 1200 + 1200 && next <= after - after % 1200 + 1200);

		// the rotation and its minutes, under the names that the method reads
		harness.configManager.setConfiguration(null, profile, null, 25);
		harness.configManager.setConfiguration("", profile, null, 10);
		// With the minutes set to 10, the result is unshifted.
		assertEquals(t - 1000 + 2400, automation.computeStageTime(20, 2, t, profile));
		harness.configManager.setConfiguration("", profile, null, 20);
		// With the minutes set to 20, the cycle shifts by 1500 seconds. t + 1500 has remainder 100
		// mod 1200, so it floors to t + 1400; adding 2400 and removing 1500 gives t - 100 + 2400.
		assertEquals(t - 100 + 2400, automation.computeStageTime(20, 2, t, profile));
		harness.configManager.setConfiguration("", profile, null, 40);
		// The same 1500-second shift applied to an 80-minute stage, which is a 4800-second cycle.
		assertEquals(t + 1500 - (t + 1500) % 4800 + 4800 - 1500, automation.computeStageTime(80, 1, t, profile));
	}

	@Test
	void theRunGoesToTheEnabledLocationAndItsHerbPatch() throws Exception
	{
		final Harness harness = new Harness(TROLL, Region.TROLL_STRONGHOLD, "GUAM");
		final FarmAutomation automation = harness.get(FarmAutomation.class);
		final PatchLocation troll = location(harness, Region.TROLL_STRONGHOLD);
		// The bank point counts as accessible before a location is chosen, but not once Troll
		// Stronghold is picked.
		assertTrue(automation.isPatchAccessible(BANK));

		assertSame(troll, automation.findPatchToHarvest());
		assertSame(troll, automation.getCurrentPatchLocation());
		assertEquals(TROLL, automation.getTargetLocation());
		assertSame(troll.getPatches()[0], automation.getCurrentPatch());
		assertFalse(automation.isPatchAccessible(BANK));
	}

	@Test
	void aLocationIsAccessibleNearItsSpotWithItsLeprechaunOrAtTheVinery() throws Exception
	{
		final FarmAutomation troll = new Harness(TROLL, Region.TROLL_STRONGHOLD, "GUAM").get(FarmAutomation.class);
		// The location is selected first. At its own spot with no leprechaun it is not accessible,
		// and a leprechaun there does not make the distant bank point accessible.
		troll.getCurrentPatchLocation();
		assertFalse(troll.isPatchAccessible(TROLL));
		World.npcs.add(new NPC("Tool Leprechaun", TROLL));
		assertFalse(troll.isPatchAccessible(BANK));

		final WorldPoint spot = Region.GRAPE_VINE_KOUREND.getLocation();
		// The vinery is accessible at its spot even with no herb seed and no leprechaun.
		final Harness harness = new Harness(spot, Region.GRAPE_VINE_KOUREND, "NOTHING");
		final FarmAutomation vinery = harness.get(FarmAutomation.class);
		assertSame(location(harness, Region.GRAPE_VINE_KOUREND), vinery.getCurrentPatchLocation());
		assertTrue(vinery.isPatchAccessible(spot));
	}

	@Test
	void theRunTakesTheFirstEnabledRegionWithASeedAfterASettingsChange() throws Exception
	{
		// With no seed nothing is due. Weiss needs both its seed key and its "weiss" toggle. Troll
		// Stronghold, earlier in Region order, takes over once it also gets a seed.
		final Harness harness = new Harness(TROLL, Region.TROLL_STRONGHOLD, "NOTHING");
		final FarmAutomation automation = harness.get(FarmAutomation.class);
		final ConfigManager settings = harness.configManager;
		assertNull(automation.findPatchToHarvest());

		settings.setConfiguration(null, "weissnull", "GUAM");
		reload(settings);
		assertNull(automation.findPatchToHarvest());

		settings.setConfiguration(null, "weiss", "true");
		reload(settings);
		assertSame(location(harness, Region.WEISS), automation.findPatchToHarvest());

		settings.setConfiguration(null, "troll_strongholdnull", "GUAM");
		reload(settings);
		assertSame(location(harness, Region.TROLL_STRONGHOLD), automation.findPatchToHarvest());
	}

	@Test
	void thePatchToWorkIsOneToPlantOrNotYetComposted() throws Exception
	{
		final Harness harness = new Harness(TROLL, Region.TROLL_STRONGHOLD, "GUAM");
		final FarmAutomation automation = harness.get(FarmAutomation.class);
		final FarmingPatch herb = location(harness, Region.TROLL_STRONGHOLD).getPatches()[0];

		// State 3 with no seed carried gives no patch; carrying a Guam seed turns it into a patch
		// to plant.
		World.varbits.put(4771, 3);
		assertNull(automation.getCurrentPatch());
		World.inventory.add(new Item(5291, 1, "Guam seed"));
		assertSame(herb, automation.getCurrentPatch());

		// At state 5 the patch is returned until CompostSource records compost for it.
		World.varbits.put(4771, 5);
		assertSame(herb, automation.getCurrentPatch());
		harness.get(CompostSource.class).setCompost(herb, CompostMaterial.COMPOST);
		assertNull(automation.getCurrentPatch());
	}

	@Test
	void locationsAtAPointHonourTheirAreas() throws Exception
	{
		final FarmingRegistry registry = new Harness(BANK, Region.TROLL_STRONGHOLD, "GUAM").get(FarmingRegistry.class);
		// Each point is written as x,y,plane and maps to the names and first-patch implementations
		// found there. Plane and edges matter: 3728,3831 falls outside Fossil Island's area while
		// 3728,3840 falls inside, and 3700,3800 matches only on plane 0.
		final Map<String, String> cases = Map.ofEntries(
			Map.entry("2830,3445,0", "[Catherby ALLOTMENT]"),
			Map.entry("2830,3445,1", "[Catherby FRUIT_TREE]"),
			Map.entry("2850,3400,0", "[Catherby FRUIT_TREE]"),
			Map.entry("2800,3460,2", "[Catherby ALLOTMENT]"),
			Map.entry("3050,3271,0", "[Port Sarim SPIRIT_TREE]"),
			Map.entry("3050,3272,2", "[Falador ALLOTMENT]"),
			Map.entry("3050,3250,0", "[Port Sarim SPIRIT_TREE]"),
			Map.entry("3728,3831,0", "[]"),
			Map.entry("3728,3840,0", "[Fossil Island HARDWOOD_TREE]"),
			Map.entry("3753,3869,0", "[]"),
			Map.entry("3753,3867,0", "[Fossil Island HARDWOOD_TREE]"),
			Map.entry("3700,3800,0", "[Fossil Island HARDWOOD_TREE]"),
			Map.entry("3700,3800,1", "[]"));
		cases.forEach((point, expected) ->
		{
			final String[] xyz = point.split(",");
			final WorldPoint at = new WorldPoint(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
			assertEquals(expected, registry.getLocationsAt(at).stream()
				.map(l -> l.getName() + " " + l.getPatches()[0].getImplementation())
				.collect(Collectors.toList()).toString(), point);
		});
	}

	@Test
	void aRunCarriesToolsCompostAndTheSeedsStillToWithdraw() throws Exception
	{
		final Harness harness = new Harness(TROLL, Region.TROLL_STRONGHOLD, "GUAM");
		final FarmAutomation automation = harness.get(FarmAutomation.class);
		final FarmingPatch herb = location(harness, Region.TROLL_STRONGHOLD).getPatches()[0];
		// With an empty inventory only the one Guam seed is expected, and getHerbItem finds
		// nothing to use.
		assertEquals(Map.of(5291, 1), automation.computeExpectedInventory());
		assertNull(automation.getHerbItem(herb));

		World.inventory.add(new Item(5291, 1, "Guam seed"));
		World.inventory.add(new Item(952, 1, "Spade"));
		World.equipment.add(new Item(7409, 1, "Magic secateurs"));
		// With the seed, spade and equipped secateurs, nothing is left to withdraw. The rake,
		// dibber and compost still count as missing, and secateurs worn as equipment satisfy that
		// key.
		assertEquals(Map.of(), automation.computeExpectedInventory());
		assertSame(World.inventory.get(0), automation.getHerbItem(herb));
		assertEquals(Map.of(ItemKey.RAKE, 1, ItemKey.SEED_DIBBER, 1, ItemKey.COMPOST, 1), automation.computeMissingItems());
	}

	@Test
	void whatToCarryFollowsThePatchState() throws Exception
	{
		final Harness harness = new Harness(TROLL, Region.TROLL_STRONGHOLD, "GUAM");
		final FarmAutomation automation = harness.get(FarmAutomation.class);
		// At state 3 the dibber, secateurs, spade and compost are missing but the rake is not.
		// State 128 adds a plant cure, and at state 5 with compost recorded the compost drops out.
		World.varbits.put(4771, 3);
		World.inventory.add(new Item(5291, 1, "Guam seed"));
		assertEquals(Map.of(ItemKey.SEED_DIBBER, 1, ItemKey.SECATEURS, 1, ItemKey.SPADE, 1, ItemKey.COMPOST, 1),
			automation.computeMissingItems());

		World.varbits.put(4771, 128);
		assertEquals(1, automation.computeMissingItems().get(ItemKey.PLANT_CURE));

		World.varbits.put(4771, 5);
		harness.get(CompostSource.class).setCompost(location(harness, Region.TROLL_STRONGHOLD).getPatches()[0],
			CompostMaterial.COMPOST);
		assertEquals(Map.of(ItemKey.SEED_DIBBER, 1, ItemKey.SECATEURS, 1, ItemKey.SPADE, 1), automation.computeMissingItems());
	}

	@Test
	void whatToCarryFollowsThePluginSettings() throws Exception
	{
		// Each Harness here gets a single setting pair, so each effect is seen on its own.
		final Map<ItemKey, Integer> bottomless = new Harness(TROLL, Region.TROLL_STRONGHOLD, "GUAM", "bottomless", "true")
			.get(FarmAutomation.class).computeMissingItems();
		assertEquals(1, bottomless.get(ItemKey.BOTTOMLESS_BUCKET));
		assertFalse(bottomless.containsKey(ItemKey.COMPOST));

		// LUNAR_SPELL for herbs removes compost, while the same value for flowers still leaves the
		// herb patch needing compost.
		final Map<ItemKey, Integer> spell = new Harness(TROLL, Region.TROLL_STRONGHOLD, "GUAM", "compostType", "LUNAR_SPELL")
			.get(FarmAutomation.class).computeMissingItems();
		assertEquals(Map.of(ItemKey.SEED_DIBBER, 1, ItemKey.SECATEURS, 1, ItemKey.SPADE, 1), spell);
		final Map<ItemKey, Integer> flowerSpell = new Harness(TROLL, Region.TROLL_STRONGHOLD, "GUAM",
			"compostTypeFlowers", "LUNAR_SPELL").get(FarmAutomation.class).computeMissingItems();
		assertEquals(1, flowerSpell.get(ItemKey.COMPOST));

		// DEFAULT takes defaultHerb, so RANARR expects its seed, 5295. With no default, the patch
		// expects nothing and no run is found.
		final FarmAutomation byDefault = new Harness(TROLL, Region.TROLL_STRONGHOLD, "DEFAULT", "defaultHerb", "RANARR")
			.get(FarmAutomation.class);
		assertEquals(Map.of(5295, 1), byDefault.computeExpectedInventory());
		final FarmAutomation noDefault = new Harness(TROLL, Region.TROLL_STRONGHOLD, "DEFAULT").get(FarmAutomation.class);
		assertEquals(Map.of(), noDefault.computeExpectedInventory());
		assertNull(noDefault.findPatchToHarvest());
	}

	/**
	 * A FarmingContext whose produce and active flag the tests change directly between lookups.
	 */
	private static final class Wanted implements FarmingContext
	{
		private BravanorLogType produce = BravanorLogType.POTATO;
		private boolean active = true;

		@Override
		public BravanorLogType getLogType()
		{
			return produce;
		}

		@Override
		public boolean isActive()
		{
			return active;
		}
	}

	private static PatchLookup guildLookup(final Harness harness, final Wanted wanted)
	{
		// The lookup reads the wanted produce from the context and reads patch states through the
		// automation and the registry.
		return new DefaultPatchLookup(wanted, harness.get(FarmAutomation.class), harness.get(FarmingRegistry.class));
	}

	@Test
	void theGuildLookupFindsTheAllotmentHoldingTheWantedProduce() throws Exception
	{
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "GUAM");
		final Wanted wanted = new Wanted();
		final PatchLookup lookup = guildLookup(harness, wanted);
		// The north varbit is weeds (0) and the south is potato (6), so patch 4, which holds the
		// potatoes, is chosen. isRunning follows the context's active flag.
		World.varbits.put(4773, 0);
		World.varbits.put(4774, 6);
		assertSame(location(harness, Region.FARMING_GUILD), lookup.getPatchLocation());
		assertSame(lookup.getPatchLocation().getPatches()[4], lookup.getCurrentPatch());
		assertTrue(lookup.isRunning());
		wanted.active = false;
		assertFalse(lookup.isRunning());
	}

	@Test
	void theGuildLookupPrefersTheProduceThenWeedsThenTheFirstPatchOfItsKind() throws Exception
	{
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "GUAM");
		final Wanted wanted = new Wanted();
		final PatchLookup lookup = guildLookup(harness, wanted);
		final FarmingPatch[] guild = lookup.getPatchLocation().getPatches();
		// north varbit, south varbit, index of the chosen patch: 0 weeds, 6 potato, 13 onion
		for (final int[] c : new int[][] {{6, 0, 3}, {13, 0, 4}, {13, 13, 3}, {0, 0, 3}})
		{
			World.varbits.put(4773, c[0]);
			World.varbits.put(4774, c[1]);
			assertSame(guild[c[2]], lookup.getCurrentPatch(), c[0] + "/" + c[1]);
		}

		wanted.produce = BravanorLogType.GUAM;
		// With GUAM wanted, patch 0 is chosen whatever the allotment varbits hold, and a null
		// produce gives no patch.
		assertSame(guild[0], lookup.getCurrentPatch());
		wanted.produce = null;
		assertNull(lookup.getCurrentPatch());
	}
}
