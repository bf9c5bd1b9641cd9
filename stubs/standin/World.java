// Stand-in for the game itself: the one in-memory world behind the client and the scripting API.
// The example and the tests fill it; each interaction is recorded in order.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.WidgetNode;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

public final class World
{
	public static final Client CLIENT = new Client();
	public static final List<Item> inventory = new ArrayList<>();
	public static final List<Item> equipment = new ArrayList<>();
	public static final List<Item> bank = new ArrayList<>();
	public static final ItemContainer inventoryContainer = new ItemContainer(InventoryID.INVENTORY, inventory);
	public static final Map<Integer, Integer> varbits = new HashMap<>();
	public static final Map<Integer, Integer> varps = new HashMap<>();
	/** Object id to the varbit of the patch it shows. */
	public static final Map<Integer, Integer> objectVarbits = new HashMap<>();
	public static final List<TileObject> objects = new ArrayList<>();
	public static final List<NPC> npcs = new ArrayList<>();
	public static final List<TileItem> groundItems = new ArrayList<>();
	public static final List<String> dialogOptions = new ArrayList<>();
	public static final Map<Integer, Widget> widgets = new HashMap<>();
	public static final List<WidgetNode> componentTable = new ArrayList<>();
	public static final List<String> interactions = new ArrayList<>();

	public static Player player;
	public static boolean bankOpen;
	public static boolean bankReachable;
	public static boolean enterInputOpen;
	public static GameState gameState;
	public static int tickCount;
	public static boolean runEnabled;
	public static int runEnergy;
	public static String username;
	public static String password;
	public static String displayName;

	private World()
	{
	}

	/** Empties the world and puts the local player, logged in, at the given tile. */
	public static void reset(final WorldPoint playerLocation)
	{
		for (final List<?> list : List.of(inventory, equipment, bank, objects, npcs, groundItems, dialogOptions,
			componentTable, interactions))
		{
			list.clear();
		}
		varbits.clear();
		varps.clear();
		objectVarbits.clear();
		widgets.clear();
		player = new Player();
		player.setName("Farmer");
		player.setWorldLocation(playerLocation);
		bankOpen = false;
		bankReachable = false;
		enterInputOpen = false;
		gameState = GameState.LOGGED_IN;
		tickCount = 0;
		runEnabled = true;
		runEnergy = 100;
		username = null;
		password = null;
		displayName = null;
	}

	public static synchronized void record(final String interaction)
	{
		interactions.add(interaction);
	}

	public static int count(final List<Item> container, final int itemId)
	{
		return container.stream().filter(item -> item.getId() == itemId).mapToInt(Item::getQuantity).sum();
	}

	/**
	 * Adds (or, with a negative amount, takes) items of one id; items of one id share a slot, which
	 * keeps its place while any are left.
	 */
	public static void add(final List<Item> container, final int itemId, final int amount)
	{
		// Every item of one id shares a single slot and no slot limit applies, unlike the game,
		// where each unstackable item takes its own slot and the inventory holds 28.
		final Item old = container.stream().filter(item -> item.getId() == itemId).findFirst().orElse(null);
		final int total = (old == null ? 0 : old.getQuantity()) + amount;
		final Item item = new Item(itemId, total, old == null ? "item " + itemId : old.getName(),
			old == null ? new String[0] : old.getActions().toArray(new String[0]));
		if (old != null && total > 0)
		{
			container.set(container.indexOf(old), item);
		}
		else if (old != null)
		{
			container.remove(old);
		}
		else if (total > 0)
		{
			container.add(item);
		}
	}

	/** Moves up to the amount from one container to the other; returns how many moved. */
	public static int move(final List<Item> from, final List<Item> to, final int itemId, final int amount)
	{
		final int moved = Math.min(amount, count(from, itemId));
		if (moved > 0)
		{
			add(from, itemId, -moved);
			add(to, itemId, moved);
		}
		return moved;
	}
}
