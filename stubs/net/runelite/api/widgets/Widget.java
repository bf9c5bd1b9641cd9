// Stand-in for the RuneLite client's Widget: an interface component; interactions are recorded.
package net.runelite.api.widgets;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import standin.World;

@Getter
@RequiredArgsConstructor
public class Widget
{
	private final int groupId;
	private final int childId;
	@Setter
	private boolean hidden;

	public void interact(final String action)
	{
		if (action == null)
		{
			return;
		}
		World.record("widget " + groupId + ":" + childId + " " + action);
	}
}
