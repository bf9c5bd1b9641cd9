// Stand-in for the RuneLite client's PluginManager: loads a plug-in in a child injector of the
// client's, with the plug-in's own module installed, then starts or stops it.
package net.runelite.client.plugins;

import com.google.inject.Injector;

public final class PluginManager
{
	private PluginManager()
	{
	}

	public static <T extends Plugin> T loadPlugin(final Injector parent, final Class<T> type) throws Exception
	{
		final T plugin = type.getDeclaredConstructor().newInstance();
		plugin.injector = parent.createChildInjector(binder ->
		{
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
		return plugin;
	}

	public static void startPlugin(final Plugin plugin) throws Exception
	{
		plugin.startUp();
	}

	public static void stopPlugin(final Plugin plugin) throws Exception
	{
		plugin.shutDown();
	}
}
