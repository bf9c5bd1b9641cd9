/*
 * Empties a harvestable compost bin by using a bucket or the bottomless bucket on it. isReady
 * accepts a patch only when its produce maps to the configured compost type and its crop state is
 * harvestable. performOn then picks the container id from the bottomless setting and uses the
 * first such inventory item on the bin object passed in by the shared run logic. Without that item
 * it reports no progress.
 */
package app.bravanor.banking;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmerConfig;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;

/**
 * Harvests the compost bin.
 * <ol>
 * <li>Use bucket/bottomless bucket on compost bin</li>
 * </ol>
 */
@TaskDesc(name = "Harvesting the compost bin", priority = 30, blocking = true)
public class HarvestCompostTask extends CompostBinTask
{
    /**
     * Index 0 evaluates to 0 and index 1 to 1, standing for false and true; indices 2 and 3 hold
     * the two container item ids.
     */
    private static int[] intConstants5;

    static {
        initIntConstants5();
    }

    @Override
    public boolean isReady(final FarmingPatch patch)
    {
        final TargetState targetState = patch.getPatchState();
        // A patch without state is never ready.
        if( isNull(targetState) )
            return intConstants5[0] != 0;

        final CompostMaterial forLogType = CompostMaterial.forLogType(targetState.getProduce());
        // Identity comparisons: a known material, a match with the configured compost type and a
        // harvestable crop state are all required.
        return isNotNull(forLogType) && !notSame(forLogType, config.compostType()) && (isSame(targetState.getCropState(), CropState.HARVESTABLE)?intConstants5[1]:intConstants5[0]) != 0;
    }

    @Override
    public boolean performOn(final TileObject patchToTarget)
    {
        Item item;
        // The bottomless setting picks the id at index 2, otherwise index 3; each is wrapped in a
        // one-element array for Inventory.getFirst.
        if( isNonZero(config.bottomless()?intConstants5[1]:intConstants5[0]) )
        {
            final int[] array = new int[intConstants5[1]];
            array[intConstants5[0]] = intConstants5[2];
            item = Inventory.getFirst(array);
        }
        else
        {
            final int[] array2 = new int[intConstants5[1]];
            array2[intConstants5[0]] = intConstants5[3];
            item = Inventory.getFirst(array2);
        }
        // No matching container held: report no progress and leave the bin as it is.
        if( isNull(item) )
            return intConstants5[0] != 0;

        // Using the item on the bin counts as progress whatever the outcome.
        item.useOn(patchToTarget);
        return intConstants5[1] != 0;
    }

    private static void initIntConstants5()
    {
        intConstants5 = new int[4];
        intConstants5[0] = (0x43 ^ 0x6b ^ (0xc3 ^ 0xa1)) & (0xb0 ^ 0xa6 ^ (0xc4 ^ 0x98) ^ -" ".length());
        intConstants5[1] = " ".length();
        intConstants5[2] = (-(~0x4A00&0x6A2B)&~0x600&0x7FFF);
        intConstants5[3] = (~0x7810&0x7F95);
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    private static boolean isSame(final Object o, final Object o2)
    {
        return o == o2;
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean notSame(final Object o, final Object o2)
    {
        return o != o2;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    @Inject
    public HarvestCompostTask(final FarmAutomation farmAutomation, final SquireFarmerConfig squireFarmerConfig, final Client client) {
        super(farmAutomation, squireFarmerConfig, client);
    }
}
