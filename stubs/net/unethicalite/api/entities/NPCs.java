// Stand-in for the scripting API's NPCs: the nearest NPC of the stand-in world that matches.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Predicate;
import net.runelite.api.NPC;
import standin.World;

public final class NPCs
{
	private NPCs()
	{
	}

	public static NPC getNearest(final Predicate<NPC> filter)
	{
		return World.npcs.stream().filter(filter)
			.min(Comparator.comparingInt(npc -> npc.distanceTo(World.player))).orElse(null);
	}

	public static NPC getNearest(final String... names)
	{
		return getNearest(npc -> npc.getName() != null && Arrays.asList(names).contains(npc.getName()));
	}
}
