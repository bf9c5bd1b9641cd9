// Stand-in for the scripting API's Rand.
package net.unethicalite.api.commons;

import java.util.concurrent.ThreadLocalRandom;

public final class Rand
{
	private Rand()
	{
	}

	/** A number from min up to, not including, max. */
	public static int nextInt(final int min, final int max)
	{
		return ThreadLocalRandom.current().nextInt(min, max);
	}
}
