// Stand-in for the RuneLite client's OverlayPanel: an overlay drawing one panel, whose children
// are filled anew each frame; the lines of the last frame are kept for the stand-in's readers.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;
import java.util.stream.Collectors;
import lombok.Getter;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel extends Overlay
{
	protected final PanelComponent panelComponent = new PanelComponent();

	@Getter
	private List<String> lastLines = List.of();

	@Override
	public Dimension render(final Graphics2D graphics)
	{
		final Dimension dimension = panelComponent.render(graphics);
		lastLines = panelComponent.getChildren().stream().map(Object::toString).collect(Collectors.toList());
		panelComponent.getChildren().clear();
		return dimension;
	}
}
