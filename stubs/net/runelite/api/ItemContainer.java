// Stand-in for the RuneLite client's ItemContainer: the items of one container.
package net.runelite.api;

import java.util.List;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ItemContainer
{
	private final InventoryID id;
	private final List<Item> items;

	public InventoryID getId()
	{
		return id;
	}

	public Item[] getItems()
	{
		return items.toArray(new Item[0]);
	}
}
