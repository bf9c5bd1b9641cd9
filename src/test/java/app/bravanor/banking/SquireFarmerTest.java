/*
 * Runs the plug-in through real GameTick posts via Harness.tick, so the trackers run before the
 * tasks. The tests check what starting and stopping add to and remove from the client, that a
 * tracking failure leaves the tasks running, and which activity the plug-in reports. The last test
 * builds its own injector so that no region settings are stored.
 */
package app.bravanor.banking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.google.inject.Guice;

import gg.normetro.farmer.SquireFarmer;

import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

import standin.StandInModule;
import standin.World;

class SquireFarmerTest
{
	private static final WorldPoint BANK = new WorldPoint(2899, 3540, 0);

	@Test
	void aGameTickRunsTheTasksAndStopTakesThemOff() throws Exception
	{
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING");
		final OverlayManager overlays = harness.client.getInstance(OverlayManager.class);
		// Starting adds exactly one overlay, and every HarvestCropsTask is on the EventBus.
		assertEquals(1, overlays.getOverlays().size());
		assertTrue(harness.plugin.getManager().getTasks().stream()
			.filter(HarvestCropsTask.class::isInstance).allMatch(harness.eventBus::isRegistered));

		World.runEnabled = false;
		harness.tick();
		assertTrue(World.runEnabled);
		assertEquals(List.of("run on"), World.interactions);

		PluginManager.stopPlugin(harness.plugin);
		World.runEnabled = false;
		// After stopPlugin a posted tick no longer reaches the manager, so run stays off.
		harness.tick();
		assertFalse(World.runEnabled);
		assertTrue(overlays.getOverlays().isEmpty());
		assertTrue(harness.plugin.getManager().getTasks().stream().noneMatch(harness.eventBus::isRegistered));
		assertFalse(harness.eventBus.isRegistered(harness.get(CompostSource.class)));
	}

	@Test
	void theTasksStillRunWhenTrackingThrowsAtAFarmingLocation() throws Exception
	{
		final Harness harness = new Harness(new WorldPoint(2826, 3694, 0), Region.TROLL_STRONGHOLD, "GUAM");
		// The stored key's 11321 is this tile's region ID: (2826>>6)<<8 = 11264, OR 3694>>6 = 57.
		World.varbits.put(4771, 4);
		harness.tick();
		assertNotNull(harness.configManager.getRSProfileConfiguration(null, "11321.4771"));
		// Tracking throws here, yet the next tick still turns run on.
		assertThrows(NullPointerException.class, harness.plugin::getActivity);

		World.runEnabled = false;
		harness.tick();
		assertTrue(World.runEnabled);
	}

	@Test
	void theActivityIsTheFirstWithWorkNow() throws Exception
	{
		assertEquals(FarmerActivity.HERBS, new Harness(BANK, Region.TROLL_STRONGHOLD, "GUAM").plugin.getActivity());

		final Harness idle = new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING");
		assertNull(idle.plugin.getActivity());
		assertFalse(idle.plugin.shouldLogIn());

		final Harness birdHouses = new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING", "birdhouses_enabled", "true");
		// The bird-house activity appears only after a tick has fed the trackers.
		birdHouses.tick();
		assertEquals(FarmerActivity.BIRD_HOUSE, birdHouses.plugin.getActivity());
		assertTrue(birdHouses.plugin.shouldLogIn());
	}

	@Test
	void aFirstStartWithNoRegionSettingsStoredPlansNoRun() throws Exception
	{
		World.reset(BANK);
		// No Harness is used here, so no region settings are stored before start.
		final SquireFarmer plugin = PluginManager.loadPlugin(Guice.createInjector(new StandInModule()), SquireFarmer.class);
		PluginManager.startPlugin(plugin);
		assertNull(plugin.getActivity());
	}
}
