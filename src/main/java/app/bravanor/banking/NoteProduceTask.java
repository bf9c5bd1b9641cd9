package app.bravanor.banking;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmerConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
	name = "Noting produce",
	priority = 20,
	blocking = true
)
public class NoteProduceTask extends FarmTask
{
	private boolean shouldNote;
	private final InventoryActions helper;

	@Inject
	public NoteProduceTask(FarmAutomation ctx, SquireFarmerConfig cfg, Client client, InventoryActions helper)
	{
		super(ctx, cfg, client);
		this.helper = helper;
	}

	public boolean run()
	{
		WorldPoint cachedPatchLocation = farmAutomation.getTargetLocation();

		// Cleared when no tracked items remain; set once the inventory is full or the patch is out of the scene.
		if (isZero(Inventory.contains(item -> CompostRegistry.compostTypeCodes.contains(item.getId())) ? 1 : 0))
		{
			shouldNote = intConstants[0] != 0;
		}
		else if (!isZero(Inventory.isFull() ? 1 : 0) || !isNotNull(cachedPatchLocation) || isZero(cachedPatchLocation.isInScene(client) ? 1 : 0))
		{
			shouldNote = intConstants[1] != 0;
		}

		if (isZero(helper.hasNearestNpc() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		if (isNonZero(shouldNote ? 1 : 0) && isNonZero(helper.useMatchingItems() ? 1 : 0))
		{
			return intConstants[1] != 0;
		}

		return intConstants[0] != 0;
	}
	private static boolean isNotNull(final Object obj)
	{
		return obj != null;
	}

	private static boolean isZero(final int value)
	{
		return value == 0;
	}
	private static boolean isNonZero(final int value)
	{
		return value != 0;
	}
	private static int[] intConstants;
	static
	{
		initIntConstants();
	}

	private static void initIntConstants()
	{
		intConstants = new int[2];
		intConstants[0] = (0xB6 ^ 0x81) & ~(0x2B ^ 0x1C);
		intConstants[1] = " ".length();
	}
}
