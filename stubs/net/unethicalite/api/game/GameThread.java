// Stand-in for the scripting API's GameThread: the stand-in has one thread, so it runs at once.
package net.unethicalite.api.game;

public final class GameThread
{
	private GameThread()
	{
	}

	public static void invoke(final Runnable runnable)
	{
		runnable.run();
	}
}
