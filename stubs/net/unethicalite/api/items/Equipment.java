// Stand-in for the scripting API's Equipment: reads the stand-in world's worn items.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.Item;
import standin.World;

public final class Equipment
{
	private Equipment()
	{
	}

	public static List<Item> getAll()
	{
		return new ArrayList<>(World.equipment);
	}

	public static boolean contains(final int... ids)
	{
		return World.equipment.stream().anyMatch(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}
}
