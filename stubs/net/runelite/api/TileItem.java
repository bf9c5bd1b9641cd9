// Stand-in for the RuneLite client's TileItem: an item on the ground; an interaction with one of
// its actions is recorded, any other action does nothing.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import standin.World;

@Getter
public class TileItem implements Locatable
{
	/**
	 * No quantity, unlike RuneLite's TileItem.
	 */
	private final int id;
	private final WorldPoint worldLocation;
	private final List<String> actions;

	public TileItem(final int id, final WorldPoint worldLocation, final String... actions)
	{
		this.id = id;
		this.worldLocation = worldLocation;
		this.actions = Arrays.asList(actions);
	}

	public void interact(final String action)
	{
		if (!actions.contains(action))
		{
			return;
		}
		World.record("ground item " + id + " " + action);
	}
}
