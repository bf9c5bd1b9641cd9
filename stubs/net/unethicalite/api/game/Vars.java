// Stand-in for the scripting API's Vars.
package net.unethicalite.api.game;

import standin.World;

public final class Vars
{
	private Vars()
	{
	}

	public static int getBit(final int varbitId)
	{
		return World.varbits.getOrDefault(varbitId, 0);
	}
}
