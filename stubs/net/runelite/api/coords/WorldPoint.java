// Stand-in for the RuneLite client's WorldPoint: a tile of the game world (x, y, plane).
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class WorldPoint
{
	int x;
	int y;
	int plane;

	public int getRegionID()
	{
		return (x >> 6) << 8 | (y >> 6);
	}

	/**
	 * Tiles between the two points (the larger of the x and y gaps); another plane is far away.
	 */
	public int distanceTo(final WorldPoint other)
	{
		if (other == null || other.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	/**
	 * The scene is the 104 x 104 tiles around the local player, on its plane.
	 */
	public boolean isInScene(final Client client)
	{
		final WorldPoint player = client.getLocalPlayer().getWorldLocation();
		return player.plane == plane && Math.abs(player.x - x) < 52 && Math.abs(player.y - y) < 52;
	}
}
