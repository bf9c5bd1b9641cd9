// Stand-in for the scripting API's Movement: run energy of the stand-in world; a walk is recorded
// and arrives at once.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import standin.World;

public final class Movement
{
	private Movement()
	{
	}

	public static boolean isRunEnabled()
	{
		return World.runEnabled;
	}

	public static int getRunEnergy()
	{
		return World.runEnergy;
	}

	public static void toggleRun()
	{
		World.runEnabled = !World.runEnabled;
		World.record("run " + (World.runEnabled ? "on" : "off"));
	}

	/** The player may be sent walking: it is not on its way somewhere already. */
	public static boolean shouldWalk()
	{
		return !World.player.isMoving();
	}

	public static void walkTo(final WorldPoint destination)
	{
		World.record("walk to " + destination);
		World.player.setWorldLocation(destination);
	}

	public static void walkTo(final BankLocation bank)
	{
		World.record("walk to bank " + bank);
		World.bankReachable = true;
	}
}
