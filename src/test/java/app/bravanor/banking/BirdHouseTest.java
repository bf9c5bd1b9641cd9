/*
 * Tests the bird house side of the plugin through a Harness started at a bank point with bird
 * houses enabled and no herb seed. It covers the banking task's deposits and withdrawals, how
 * BravanorManager turns each location's varp into a seed status and a timer, and which location
 * findNearestLocation picks. Each test sets varps, inventory, bank or objects on World and then
 * drives game ticks.
 */
package app.bravanor.banking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

import standin.World;

class BirdHouseTest
{
	private static final WorldPoint BANK = new WorldPoint(2899, 3540, 0);

	/**
	 * The arguments are the start point, the region, the herb seed name, then key/value setting
	 * pairs. NOTHING keeps findPatchToHarvest null, so herb runs never outrank bird houses here.
	 */
	private static Harness birdHouseRun() throws Exception
	{
		return new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING", "birdhouses_enabled", "true");
	}

	/**
	 * Writes one value to every location's varp; with 3 every location reads as SEEDED.
	 */
	private static void seedAll(final int varp)
	{
		for (final BravanorLocation location : BravanorLocation.values())
		{
			World.varps.put(location.getVarp(), varp);
		}
	}

	@Test
	void theBankingTaskFetchesWhatTheEmptySpacesNeed() throws Exception
	{
		final Harness harness = birdHouseRun();
		World.bankReachable = true;
		World.inventory.add(new Item(1942, 5, "Potato"));
		World.inventory.add(new Item(5291, 3, "Guam seed"));
		World.bank.add(new Item(5305, 40, "Barley seed"));
		World.bank.add(new Item(1755, 1, "Chisel"));
		World.bank.add(new Item(2347, 1, "Hammer"));
		World.bank.add(new Item(1511, 10, "Logs"));

		// Seven ticks for the seven interactions asserted below.
		for (int tick = 0; tick < 7; tick++)
		{
			harness.tick();
		}

		// The potato and Guam seed are deposited first. Barley seed is withdrawn with
		// Integer.MAX_VALUE, 2147483647, so all 40 come out, but only 4 of the 10 logs are taken,
		// as the inventory counts confirm.
		assertEquals(List.of("open bank", "deposit 1942 x5", "deposit 5291 x3", "withdraw 5305 x2147483647",
			"withdraw 1755 x1", "withdraw 2347 x1", "withdraw 1511 x4"), World.interactions);
		assertEquals(4, World.count(World.inventory, 1511));
		assertEquals(40, World.count(World.inventory, 5305));
	}

	@Test
	void leftoverSeedsAreDepositedOnceNoSpaceNeedsAVisit() throws Exception
	{
		final Harness harness = birdHouseRun();
		// Every space is seeded, so nothing needs a visit and the banking task's only action is to
		// deposit the 12 leftover barley seeds.
		seedAll(3);
		World.bankOpen = true;
		World.inventory.add(new Item(5305, 12, "Barley seed"));

		harness.tick();

		assertNull(harness.plugin.getActivity());
		assertEquals(List.of("deposit 5305 x12"), World.interactions);
	}

	@Test
	void spacesAreReadFromTheirVarpsAndTimed() throws Exception
	{
		final Harness harness = birdHouseRun();
		final BravanorManager manager = harness.get(BravanorManager.class);
		// Three varps get different values and a fourth location is left unset, so all four
		// statuses appear in one tick.
		World.varps.put(BravanorLocation.MUSHROOM_MEADOW_NORTH.getVarp(), 3);
		World.varps.put(BravanorLocation.MUSHROOM_MEADOW_SOUTH.getVarp(), 4);
		World.varps.put(BravanorLocation.VERDANT_VALLEY_NORTH_EAST.getVarp(), 28);
		harness.tick();

		assertEquals(BravanorSeedStatus.SEEDED, manager.getSeedStatus(BravanorLocation.MUSHROOM_MEADOW_NORTH));
		assertEquals(BravanorSeedStatus.BUILT, manager.getSeedStatus(BravanorLocation.MUSHROOM_MEADOW_SOUTH));
		assertEquals(BravanorSeedStatus.UNKNOWN, manager.getSeedStatus(BravanorLocation.VERDANT_VALLEY_NORTH_EAST));
		assertEquals(BravanorSeedStatus.EMPTY, manager.getSeedStatus(BravanorLocation.VERDANT_VALLEY_SOUTH_WEST));
		assertEquals(1, manager.countEmptyHouses());

		// seeded just now: not ready; seeded 50 minutes ago: ready, and the same value keeps its time
		assertFalse(manager.isReady(BravanorLocation.MUSHROOM_MEADOW_NORTH));
		// Replaces the record with one stamped 50 minutes ago under the same varp value, 3. A
		// BUILT space stays not ready after the tick.
		manager.getRecords().put(BravanorLocation.MUSHROOM_MEADOW_NORTH, new BravaNorData(
			BravanorLocation.MUSHROOM_MEADOW_NORTH, 3, Instant.now().getEpochSecond() - 50 * 60));
		harness.tick();
		assertTrue(manager.isReady(BravanorLocation.MUSHROOM_MEADOW_NORTH));
		assertFalse(manager.isReady(BravanorLocation.MUSHROOM_MEADOW_SOUTH));
	}

	@Test
	void theNearestSpaceThatNeedsAVisitAndIsNotIgnored() throws Exception
	{
		final Harness harness = birdHouseRun();
		final BravanorManager manager = harness.get(BravanorManager.class);
		seedAll(3);
		// Two locations are set to values that need a visit while the rest stay seeded. The Space
		// objects at x 2910 and 2903 lie 11 and 4 tiles from the start at x 2899, which gives the
		// distances being compared.
		World.varps.put(BravanorLocation.MUSHROOM_MEADOW_NORTH.getVarp(), 0);
		World.varps.put(BravanorLocation.VERDANT_VALLEY_SOUTH_WEST.getVarp(), 1);
		World.objects.add(new TileObject(30565, "Space", new WorldPoint(2910, 3540, 0)));
		World.objects.add(new TileObject(30568, "Space", new WorldPoint(2903, 3540, 0)));
		harness.tick();

		assertEquals(BravanorLocation.VERDANT_VALLEY_SOUTH_WEST, manager.findNearestLocation());
		// Ignoring the nearest location falls back to the other location that needs a visit.
		manager.getIgnoredLocations().add(BravanorLocation.VERDANT_VALLEY_SOUTH_WEST);
		assertEquals(BravanorLocation.MUSHROOM_MEADOW_NORTH, manager.findNearestLocation());

		// a new varp value lifts the ignore
		World.varps.put(BravanorLocation.VERDANT_VALLEY_SOUTH_WEST.getVarp(), 2);
		harness.tick();
		assertEquals(BravanorLocation.VERDANT_VALLEY_SOUTH_WEST, manager.findNearestLocation());

		// With every varp at 3 again, nothing needs a visit.
		seedAll(3);
		harness.tick();
		assertNull(manager.findNearestLocation());
	}
}
