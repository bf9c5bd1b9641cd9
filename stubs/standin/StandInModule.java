// The stand-in client's own bindings: what the RuneLite client hands a plug-in's injector.
package standin;

import com.google.inject.AbstractModule;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import net.runelite.api.Client;

public class StandInModule extends AbstractModule
{
	@Override
	protected void configure()
	{
		bind(Client.class).toInstance(World.CLIENT);
		bind(ExecutorService.class).toInstance(Executors.newSingleThreadExecutor(runnable ->
		{
			final Thread thread = new Thread(runnable, "client executor");
			thread.setDaemon(true);
			return thread;
		}));
	}
}
