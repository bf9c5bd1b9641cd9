// Stand-in for the RuneLite client: its calls read and write the one stand-in world.
package net.runelite.api;

import java.awt.Canvas;
import java.util.List;
import standin.World;

/**
 * Unlike RuneLite, where Client is an interface, this stub is a class whose calls read World.
 * getItemContainer gives null for every id but INVENTORY, and setLoginIndex only records.
 */
public class Client
{
	private final Canvas canvas = new Canvas();

	public Client()
	{
		canvas.setSize(765, 503);
	}

	public Player getLocalPlayer()
	{
		return World.player;
	}

	public List<WidgetNode> getComponentTable()
	{
		return World.componentTable;
	}

	public int getVarbitValue(final int varbitId)
	{
		return World.varbits.getOrDefault(varbitId, 0);
	}

	public int getVarpValue(final int varpId)
	{
		return World.varps.getOrDefault(varpId, 0);
	}

	public int getTickCount()
	{
		return World.tickCount;
	}

	public ObjectComposition getObjectDefinition(final int objectId)
	{
		return new ObjectComposition(objectId, World.objectVarbits.getOrDefault(objectId, -1));
	}

	public ItemContainer getItemContainer(final InventoryID id)
	{
		return id == InventoryID.INVENTORY ? World.inventoryContainer : null;
	}

	public GameState getGameState()
	{
		return World.gameState;
	}

	public void setGameState(final int state)
	{
		World.gameState = GameState.of(state);
		World.record("game state " + World.gameState);
	}

	public String getUsername()
	{
		return World.username;
	}

	public void setUsername(final String username)
	{
		World.username = username;
	}

	public String getPassword()
	{
		return World.password;
	}

	public void setPassword(final String password)
	{
		World.password = password;
	}

	public void setLoginIndex(final int index)
	{
		World.record("login index " + index);
	}

	public Canvas getCanvas()
	{
		return canvas;
	}

	public String getJagexDisplayName()
	{
		return World.displayName;
	}
}
