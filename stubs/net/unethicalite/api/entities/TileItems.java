// Stand-in for the scripting API's TileItems: items on the ground of the stand-in world.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.TileItem;
import standin.World;

public final class TileItems
{
	private TileItems()
	{
	}

	public static List<TileItem> getAll(final int... ids)
	{
		return World.groundItems.stream().filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()))
			.sorted(Comparator.comparingInt(item -> item.distanceTo(World.player))).collect(Collectors.toList());
	}

	public static TileItem getNearest(final int... ids)
	{
		return getAll(ids).stream().findFirst().orElse(null);
	}
}
