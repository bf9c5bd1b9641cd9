// Stand-in for the RuneLite client's LayoutableRenderableEntity: one line of a panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
	/** Draws at the given height and returns the height used. */
	int render(Graphics2D graphics, int y);
}
