// Stand-in for the RuneLite client's TileItem: an item on the ground; interactions are recorded.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldPoint;
import standin.World;

@Getter
@RequiredArgsConstructor
public class TileItem implements Locatable
{
	private final int id;
	private final WorldPoint worldLocation;

	public void interact(final String action)
	{
		if (action == null)
		{
			return;
		}
		World.record("ground item " + id + " " + action);
	}
}
