package app.bravanor.banking;

import com.google.inject.Inject;

import gg.normetro.farmer.SquireFarmerConfig;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

/**
 * Base for the compost-bin tasks.
 * <p>
 * Finds the target patch location, picks its patch, and when that patch is ready and its bin
 * object is interactable, hands the object to {@link #performOn(TileObject)}.
 */
public abstract class CompostBinTask extends FarmTask
{
    public abstract boolean isReady(final FarmingPatch patch);

    /**
     * The runnable action to be performed on the bin object.
     *
     * @param patchToTarget the bin object to work with
     * @return true if progress was made.
     */
    public abstract boolean performOn(final TileObject patchToTarget);

    @Override
    public boolean run()
    {
        final PatchLocation location = farmAutomation.getCurrentPatchLocation();
        if( isNull(location) )
            return intConstants[0] != 0;

        if( isZero(farmAutomation.getPatchConfig(location).isEnabled()?intConstants[1]:intConstants[0]) )
            return intConstants[0] != 0;

        final FarmingPatch patch = location.findFirstCompost();
        if( isNull(patch) || isZero(isReady(patch)?intConstants[1]:intConstants[0]) )
            return intConstants[0] != 0;

        final TileObject patchToTarget = patch.findNearest(client);
        if( isNull(patchToTarget) || isZero(Reachable.isInteractable(patchToTarget)?intConstants[1]:intConstants[0]) )
            return intConstants[0] != 0;

        return performOn(patchToTarget);
    }

    /**
     * @return the first item in the inventory matching the configured compost produce.
     */
    public Item findCompostItem()
    {
        return Inventory.getFirst(config.compostProduce().getItemId());
    }

    private static int[] intConstants;

    static {
        initIntConstants();
    }

    private static void initIntConstants()
    {
        intConstants = new int[2];
        intConstants[0] = ((0x54 ^ 0x5A) ^((0x6 ^ 0x1B) ^((0x30 ^ 0x23) ^((0x5 ^ 0x10) & ~(0x61 ^ 0x74)))) & ((-" "
                         .length())));
        intConstants[1] = " ".length();
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    @Inject
    public CompostBinTask(final FarmAutomation farmAutomation, final SquireFarmerConfig squireFarmerConfig, final Client client) {
        super(farmAutomation, squireFarmerConfig, client);
    }
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
