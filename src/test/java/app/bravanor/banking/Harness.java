package app.bravanor.banking;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.farmer.SquireFarmer;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;

import standin.Example;
import standin.StandInModule;
import standin.World;

/**
 * Starts the plug-in the way the example does: a new world with the player at the given tile,
 * the per-region settings with one region's herb choice, the plug-in's own settings, then the
 * plug-in loaded in a child injector of the stand-in client's and started.
 */
final class Harness
{
	/**
	 * Each Harness gets a new client injector, but World is static and shared by every test, so
	 * World.reset below is what keeps tests apart.
	 */
	final Injector client = Guice.createInjector(new StandInModule());
	final ConfigManager configManager = client.getInstance(ConfigManager.class);
	final EventBus eventBus = client.getInstance(EventBus.class);
	final SquireFarmer plugin;

	/**
	 * @param settings the plug-in's own settings, as key and value pairs
	 */
	Harness(final WorldPoint player, final Region enabled, final String herb, final String... settings) throws Exception
	{
		// World is reset before anything is stored or loaded, so a test must set up World only
		// after building its Harness, or the reset clears that setup.
		World.reset(player);
		Example.storeRegionSettings(configManager, enabled, herb);
		// Settings come as key and value pairs; an odd count throws at settings[i + 1].
		for (int i = 0; i < settings.length; i += 2)
		{
			configManager.setConfiguration("squirefarmer", settings[i], settings[i + 1]);
		}
		// All settings are stored before the plug-in loads, so it finds them when it starts.
		plugin = PluginManager.loadPlugin(client, SquireFarmer.class);
		PluginManager.startPlugin(plugin);
	}

	<T> T get(final Class<T> type)
	{
		return plugin.getInjector().getInstance(type);
	}

	/** A game tick as the client posts it: the plug-in feeds its trackers, then the task manager runs the tasks. */
	void tick()
	{
		// The tick count rises before the event is posted, so handlers of this tick read the new
		// count.
		World.tickCount++;
		eventBus.post(new GameTick());
	}

	/** Only the task manager's part of a tick, without the trackers. */
	String runTasks()
	{
		World.tickCount++;
		plugin.getManager().tick();
		// String.valueOf turns a null current task into "null"; a named task gives its TaskDesc
		// name.
		return String.valueOf(plugin.getManager().getCurrentTask());
	}
}
