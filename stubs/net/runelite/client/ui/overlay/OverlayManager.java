// Stand-in for the RuneLite client's OverlayManager: the overlays that the client draws.
package net.runelite.client.ui.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;
import lombok.Getter;

@Singleton
public class OverlayManager
{
	@Getter
	private final List<Overlay> overlays = new CopyOnWriteArrayList<>();

	public boolean add(final Overlay overlay)
	{
		return overlays.add(overlay);
	}

	public boolean remove(final Overlay overlay)
	{
		return overlays.remove(overlay);
	}
}
