// Stand-in for the scripting API's TileObjects: the nearest object of the stand-in world that matches.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Predicate;
import net.runelite.api.TileObject;
import standin.World;

public final class TileObjects
{
	private TileObjects()
	{
	}

	public static TileObject getNearest(final Predicate<TileObject> filter)
	{
		return World.objects.stream().filter(filter)
			.min(Comparator.comparingInt(object -> object.distanceTo(World.player))).orElse(null);
	}

	public static TileObject getNearest(final String... names)
	{
		return getNearest(object -> object.getName() != null && Arrays.asList(names).contains(object.getName()));
	}
}
