// Stand-in for the RuneLite client's Locatable: anything with a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable
{
	WorldPoint getWorldLocation();

	default int distanceTo(final Locatable other)
	{
		return getWorldLocation().distanceTo(other.getWorldLocation());
	}

	default int distanceTo(final WorldPoint point)
	{
		return getWorldLocation().distanceTo(point);
	}
}
