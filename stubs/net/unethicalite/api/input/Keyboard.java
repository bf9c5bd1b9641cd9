// Stand-in for the scripting API's Keyboard: key presses are recorded.
package net.unethicalite.api.input;

import standin.World;

public final class Keyboard
{
	private Keyboard()
	{
	}

	public static void sendEnter()
	{
		World.record("key enter");
	}
}
