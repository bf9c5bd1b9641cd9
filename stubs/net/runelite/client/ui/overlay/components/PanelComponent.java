// Stand-in for the RuneLite client's PanelComponent: lines drawn one under the other.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

public class PanelComponent
{
	@Getter
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();

	@Setter
	private Rectangle border = new Rectangle();

	public Dimension render(final Graphics2D graphics)
	{
		int y = border.y;
		for (final LayoutableRenderableEntity child : children)
		{
			y += child.render(graphics, y);
		}
		// The width is always 200 here, not the client's preferred width.
		return new Dimension(200, y + border.height);
	}
}
