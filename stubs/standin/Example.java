// The shortest example of the client's part: it creates the injector with the stand-in bindings,
// loads and starts the plug-in, fills a small world, runs some game ticks and prints each tick's
// task, the interactions and the overlay's lines.
package standin;

import app.bravanor.banking.Region;
import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.farmer.SquireFarmer;
import java.awt.image.BufferedImage;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;

public final class Example
{
	private Example()
	{
	}

	/**
	 * Stores the per-region settings under the names that FarmingPatchConfig.load reads at run time:
	 * its hidden group and key parts read as null or empty there, so the group is null, the
	 * presence and enabled flags are read under the region's name alone, and the herb choice
	 * under the region's name followed by "null".
	 */
	public static void storeRegionSettings(final ConfigManager configManager, final Region enabled, final String herb)
	{
		for (final Region region : Region.values())
		{
			final String name = region.toString().toLowerCase();
			configManager.setConfiguration(null, name, String.valueOf(region == enabled));
			configManager.setConfiguration(null, name + "null", region == enabled ? herb : "NOTHING");
		}
	}

	public static void main(final String[] args) throws Exception
	{
		final Injector injector = Guice.createInjector(new StandInModule());
		final ConfigManager configManager = injector.getInstance(ConfigManager.class);
		final EventBus eventBus = injector.getInstance(EventBus.class);

		// A player at a bank with guam seeds, run off; the Troll Stronghold herb patch has weeds.
		World.reset(new WorldPoint(2899, 3540, 0));
		World.runEnabled = false;
		World.bankReachable = true;
		World.bank.add(new Item(5291, 10, "Guam seed"));
		World.bank.add(new Item(7409, 1, "Magic secateurs"));
		World.varbits.put(4771, 0);
		World.objectVarbits.put(18816, 4771);
		World.objects.add(new TileObject(18816, "Herb patch", new WorldPoint(2826, 3694, 0), "Rake", "Inspect"));
		World.npcs.add(new NPC("Tool Leprechaun", new WorldPoint(2825, 3690, 0), "Talk-to", "Exchange"));
		storeRegionSettings(configManager, Region.TROLL_STRONGHOLD, "GUAM");

		final SquireFarmer plugin = PluginManager.loadPlugin(injector, SquireFarmer.class);
		PluginManager.startPlugin(plugin);
		System.out.println("started: " + plugin.getManager().getTasks().size() + " tasks");

		final OverlayPanel overlay = (OverlayPanel) injector.getInstance(OverlayManager.class).getOverlays().get(0);
		final BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
		int seen = 0;
		for (int tick = 1; tick <= 8; tick++)
		{
			World.tickCount = tick;
			eventBus.post(new GameTick());
			System.out.println("tick " + tick + ": task " + plugin.getManager().getCurrentTask()
				+ ", player at " + World.player.getWorldLocation());
			for (; seen < World.interactions.size(); seen++)
			{
				System.out.println("  did: " + World.interactions.get(seen));
			}
			try
			{
				overlay.render(image.createGraphics());
				overlay.getLastLines().forEach(line -> System.out.println("  overlay: " + line));
			}
			catch (final RuntimeException e)
			{
				System.out.println("  overlay failed: " + e);
			}
		}
		System.out.println("inventory: " + World.inventory);

		PluginManager.stopPlugin(plugin);
		System.out.println("stopped");
		System.exit(0);
	}
}
