// Stand-in for the RuneLite client's LineComponent: a panel line with a left and a right text.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;
import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	@Override
	public int render(final Graphics2D graphics, final int y)
	{
		graphics.drawString(left + " " + right, 0, y + 12);
		return 16;
	}

	@Override
	public String toString()
	{
		return left + ": " + right;
	}
}
