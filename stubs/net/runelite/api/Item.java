// Stand-in for the client's Item (with the scripting API's actions); an interaction with one of
// its actions is recorded in the stand-in world, any other action does nothing.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import lombok.Getter;
import standin.World;

@Getter
public class Item
{
	private final int id;
	private final int quantity;
	private final String name;
	private final List<String> actions;

	public Item(final int id, final int quantity, final String name, final String... actions)
	{
		this.id = id;
		this.quantity = quantity;
		this.name = name;
		this.actions = Arrays.asList(actions);
	}

	public boolean hasAction(final Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	public void interact(final String action)
	{
		if (!actions.contains(action))
		{
			return;
		}
		World.record("item " + id + " " + action);
	}

	public void useOn(final Locatable target)
	{
		World.record("use item " + id + " on " + target);
	}

	@Override
	public String toString()
	{
		return "item " + id + " x" + quantity;
	}
}
