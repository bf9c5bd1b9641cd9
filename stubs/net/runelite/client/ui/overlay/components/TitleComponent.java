// Stand-in for the RuneLite client's TitleComponent: a panel's title line.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import lombok.Builder;

@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	/**
	 * There is no default here; the client's builder defaults the color to white.
	 */
	private final Color color;

	@Override
	public int render(final Graphics2D graphics, final int y)
	{
		graphics.setColor(color);
		graphics.drawString(String.valueOf(text), 0, y + 12);
		return 16;
	}

	@Override
	public String toString()
	{
		return String.valueOf(text);
	}
}
