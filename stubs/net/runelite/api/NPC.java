// Stand-in for the RuneLite client's NPC; an interaction with one of its actions is recorded in the
// stand-in world, any other action does nothing.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import net.runelite.api.coords.WorldPoint;
import standin.World;

public class NPC extends Actor
{
	private final List<String> actions;

	public NPC(final String name, final WorldPoint location, final String... actions)
	{
		setName(name);
		setWorldLocation(location);
		this.actions = Arrays.asList(actions);
	}

	public void interact(final String action)
	{
		if (!actions.contains(action))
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
