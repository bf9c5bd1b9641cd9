// Stand-in for the RuneLite client's WidgetNode: an open interface and its modal mode.
package net.runelite.api;

import lombok.Value;

@Value
public class WidgetNode
{
	int id;
	int modalMode;
}
