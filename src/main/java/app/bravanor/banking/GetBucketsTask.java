/*
 * Collects buckets or the bottomless bucket, depending on configuration, before a harvestable bin
 * of the configured compost type is emptied. isReady checks the patch state and stores the bin's
 * stage in amount. performOn then works in steps over successive calls through the
 * InventoryActions helper. It stops once the needed container is held and needs a nearby NPC to go
 * on. While the helper reports a visible widget, it calls interactIfHeld for ultra and super
 * compost and interactWithAmount for the container.
 */
package app.bravanor.banking;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmerConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;

/**
 * Gets buckets (or the bottomless bucket) for emptying the compost bin of the configured
 * compost type when none are held in the inventory.
 */
@TaskDesc(name = "Getting more buckets", priority = 35, blocking = true)
public class GetBucketsTask extends CompostBinTask
{
    private final InventoryActions helper;
    /**
     * Set by isReady to the stage of a harvestable bin, otherwise 0.
     */
    private int                    amount;

    @Override
    public boolean isReady(final FarmingPatch patch)
    {
        final TargetState targetState = patch.getPatchState();
        if( isNull(targetState) )
            return intConstants4[0] != 0;

        final CompostMaterial forLogType = CompostMaterial.forLogType(targetState.getProduce());
        // Bins whose produce maps to no material, or to another material than the configured
        // compost type, are never handled here.
        if( !isNotNull(forLogType) || notSame(forLogType, config.compostType()) )
            return intConstants4[0] != 0;

        // Only a harvestable bin needs containers; its stage is kept in amount.
        if( isSame(targetState.getCropState(), CropState.HARVESTABLE) )
        {
            this.amount = targetState.getStage();
            return intConstants4[1] != 0;
        }
        this.amount = intConstants4[0];
        return intConstants4[0] != 0;
    }

    @Override
    public boolean performOn(final TileObject patchToTarget)
    {
        final int[] array = new int[intConstants4[1]];
        // The bottomless setting picks which id to look for, intConstants4[2] or intConstants4[3].
        array[intConstants4[0]] = (isNonZero(config.bottomless()?intConstants4[1]:intConstants4[0])?intConstants4[2]:intConstants4[3]);
        // Already holding the container means nothing is left to do, so no progress is reported.
        if( isNonZero(Inventory.contains(array)?intConstants4[1]:intConstants4[0]) )
            return intConstants4[0] != 0;

        // Without a nearest NPC none of the later steps can act.
        if( isNull(helper.findNearestNpc()) )
            return intConstants4[0] != 0;

        // While the widget is visible, ultra and super compost go first and then the container is
        // requested, each with intConstants4[4], which is Integer.MAX_VALUE.
        if( isNonZero(helper.isWidgetVisible()?intConstants4[1]:intConstants4[0]) )
        {
            helper.interactIfHeld(ItemKey.ULTRA_COMPOST, intConstants4[4]);
            helper.interactIfHeld(ItemKey.SUPER_COMPOST, intConstants4[4]);
            helper.interactWithAmount((isNonZero(config.bottomless()?intConstants4[1]:intConstants4[0])?ItemKey.BOTTOMLESS_BUCKET:ItemKey.EMPTY_BUCKET), intConstants4[4]);
            return intConstants4[1] != 0;
        }
        // Held items whose ids are in CompostRegistry.compostTypeCodes go to useMatchingItems
        // before any interaction with the NPC.
        if( isNonZero(Inventory.contains(item -> CompostRegistry.compostTypeCodes.contains(item.getId()))?intConstants4[1]:intConstants4[0]) )
        {
            helper.useMatchingItems();
            return intConstants4[1] != 0;
        }
        // Last step, reached only when no widget is visible and no compost items are held.
        helper.interactWithNearestNpc();
        return intConstants4[1] != 0;
    }

    private static int[] intConstants4;

    private static void initIntConstants4()
    {
        intConstants4 = new int[5];
        // Evaluates to 0; index 1 is 1, so the two give the false/true returns and the one-slot
        // array sizes.
        intConstants4[0] = ((0x26 ^ 0x7A) &~(0x44 ^ 0x18));
        intConstants4[1] = " ".length();
        intConstants4[2] = (-(~0x445C&0x467F)&~0x2408&0x7FFF);
        intConstants4[3] = (~0x808&0xf8d);
        intConstants4[4] = (~0&0x7FFFFFFF);
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static boolean notSame(final Object o, final Object o2)
    {
        return o != o2;
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isSame(final Object o, final Object o2)
    {
        return o == o2;
    }

    static {
        initIntConstants4();
    }

    @Inject
    public GetBucketsTask(final FarmAutomation farmAutomation, final SquireFarmerConfig squireFarmerConfig, final Client client, final InventoryActions helper) {
        super(farmAutomation, squireFarmerConfig, client);
        this.helper = helper;
    }
}
