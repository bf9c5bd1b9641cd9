// Stand-in for the RuneLite client's TileObject (with the scripting API's actions); an interaction
// with one of its actions is recorded in the stand-in world, any other action does nothing.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import standin.World;

@Getter
public class TileObject implements Locatable
{
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;
	private final List<String> actions;

	public TileObject(final int id, final String name, final WorldPoint worldLocation, final String... actions)
	{
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = Arrays.asList(actions);
	}

	public boolean hasAction(final Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	public boolean hasAction(final String... names)
	{
		return actions.stream().anyMatch(action -> Arrays.asList(names).contains(action));
	}

	public void interact(final String action)
	{
		if (!actions.contains(action))
		{
			return;
		}
		World.record("object " + id + " " + action);
	}

	public void interact(final int index)
	{
		interact(index < actions.size() ? actions.get(index) : null);
	}

	public void interact(final Predicate<String> filter)
	{
		actions.stream().filter(filter).findFirst().ifPresent(this::interact);
	}

	@Override
	public String toString()
	{
		return "object " + id;
	}
}
