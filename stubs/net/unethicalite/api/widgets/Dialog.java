// Stand-in for the scripting API's Dialog: the stand-in world's open dialog; input is recorded.
package net.unethicalite.api.widgets;

import java.util.function.Predicate;
import standin.World;

public final class Dialog
{
	private Dialog()
	{
	}

	public static boolean isViewingOptions()
	{
		return !World.dialogOptions.isEmpty();
	}

	public static boolean hasOption(final Predicate<String> filter)
	{
		return World.dialogOptions.stream().anyMatch(filter);
	}

	public static boolean isEnterInputOpen()
	{
		return World.enterInputOpen;
	}

	public static void enterAmount(final int amount)
	{
		World.record("enter amount " + amount);
		World.enterInputOpen = false;
	}
}
