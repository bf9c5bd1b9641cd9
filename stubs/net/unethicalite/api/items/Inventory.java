// Stand-in for the scripting API's Inventory: reads the stand-in world's inventory.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Item;
import standin.World;

public final class Inventory
{
	private Inventory()
	{
	}

	public static List<Item> getAll()
	{
		return new ArrayList<>(World.inventory);
	}

	public static List<Item> getAll(final Predicate<Item> filter)
	{
		return World.inventory.stream().filter(filter).collect(Collectors.toList());
	}

	public static Item getFirst(final Predicate<Item> filter)
	{
		return World.inventory.stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(final int... ids)
	{
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static boolean contains(final Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static boolean contains(final int... ids)
	{
		return getFirst(ids) != null;
	}

	public static boolean contains(final String... names)
	{
		return contains(item -> item.getName() != null && Arrays.asList(names).contains(item.getName()));
	}

	/**
	 * This sums stack quantities. The API's one-argument form counts matching slots, and it sums
	 * quantities only when the stacks flag is set.
	 */
	public static int getCount(final int... ids)
	{
		return getAll(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId())).stream()
			.mapToInt(Item::getQuantity).sum();
	}

	public static boolean isFull()
	{
		return World.inventory.size() >= 28;
	}
}
