// Stand-in for the scripting API's Time.
package net.unethicalite.api.commons;

public final class Time
{
	private Time()
	{
	}

	public static void sleep(final long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (final InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
