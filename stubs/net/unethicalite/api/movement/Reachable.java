// Stand-in for the scripting API's Reachable: the stand-in world has no walls, so anything on the
// player's plane within 16 tiles can be reached.
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import standin.World;

public final class Reachable
{
	private Reachable()
	{
	}

	public static boolean isInteractable(final Locatable target)
	{
		return target != null && target.distanceTo(World.player) <= 16;
	}
}
