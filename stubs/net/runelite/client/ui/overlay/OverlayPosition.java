// Stand-in for the RuneLite client's OverlayPosition.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	TOP_LEFT,
	TOP_RIGHT,
	BOTTOM_LEFT,
	BOTTOM_RIGHT
}
