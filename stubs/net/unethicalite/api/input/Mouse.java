// Stand-in for the scripting API's Mouse: clicks are recorded.
package net.unethicalite.api.input;

import standin.World;

public final class Mouse
{
	private Mouse()
	{
	}

	public static void click(final int x, final int y, final boolean rightClick)
	{
		World.record("click " + x + "," + y);
	}
}
