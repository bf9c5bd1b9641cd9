// Stand-in for the RuneLite client's InventoryID.
package net.runelite.api;

public enum InventoryID
{
	INVENTORY,
	EQUIPMENT,
	BANK
}
