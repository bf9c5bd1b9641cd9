// Stand-in for the RuneLite client's Plugin: a Guice module that the client starts and stops.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;

public abstract class Plugin implements Module
{
	Injector injector;

	/** The plug-in's own injector, a child of the client's. */
	public Injector getInjector()
	{
		return injector;
	}

	@Override
	public void configure(final Binder binder)
	{
	}

	protected void startUp() throws Exception
	{
	}

	protected void shutDown() throws Exception
	{
	}
}
