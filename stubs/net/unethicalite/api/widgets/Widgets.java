// Stand-in for the scripting API's Widgets: the stand-in world's open interface components.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import standin.World;

public final class Widgets
{
	private Widgets()
	{
	}

	public static Widget get(final int groupId, final int childId)
	{
		return World.widgets.get(groupId << 16 | childId);
	}

	public static boolean isVisible(final Widget widget)
	{
		return widget != null && !widget.isHidden();
	}
}
