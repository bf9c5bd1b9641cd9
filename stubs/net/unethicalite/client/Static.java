// Stand-in for the scripting API's Static: the client of the stand-in world.
package net.unethicalite.client;

import net.runelite.api.Client;
import standin.World;

public final class Static
{
	private Static()
	{
	}

	public static Client getClient()
	{
		return World.CLIENT;
	}
}
