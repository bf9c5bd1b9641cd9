// Stand-in for the RuneLite client's MenuOptionClicked event: the action, the target object's id
// and the item used (-1 for none, as when a spell is cast).
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.MenuAction;

@Value
public class MenuOptionClicked
{
	MenuAction menuAction;
	int id;
	int itemId;
}
