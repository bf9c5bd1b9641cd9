// Stand-in for the RuneLite client's Widget: an interface component; an interaction with one of its
// actions is recorded, any other action does nothing.
package net.runelite.api.widgets;

import java.util.Arrays;
import java.util.List;
import lombok.Getter;
import lombok.Setter;
import standin.World;

@Getter
public class Widget
{
	private final int groupId;
	private final int childId;
	private final List<String> actions;
	@Setter
	private boolean hidden;

	public Widget(final int groupId, final int childId, final String... actions)
	{
		this.groupId = groupId;
		this.childId = childId;
		this.actions = Arrays.asList(actions);
	}

	public void interact(final String action)
	{
		if (!actions.contains(action))
		{
			return;
		}
		World.record("widget " + groupId + ":" + childId + " " + action);
	}
}
