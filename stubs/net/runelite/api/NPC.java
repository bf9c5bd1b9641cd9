// Stand-in for the RuneLite client's NPC; an interaction is recorded in the stand-in world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import standin.World;

public class NPC extends Actor
{
	public NPC(final String name, final WorldPoint location)
	{
		setName(name);
		setWorldLocation(location);
	}

	public void interact(final String action)
	{
		if (action == null)
		{
			return;
		}
		World.record("npc " + getName() + " " + action);
	}

	@Override
	public String toString()
	{
		return "NPC " + getName();
	}
}
