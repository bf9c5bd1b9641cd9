/*
 * Fetches farming supplies from a nearby NPC through InventoryActions before the current patch is
 * worked, and skips grape patches. Each call reads the missing-item map from FarmAutomation. If
 * the NPC's widget is closed, run opens it by using a held compost-type item or by interacting
 * with the NPC. Once the widget is open, run first hands over held compost and spare buckets, then
 * requests each missing item by amount. A call performs one such step and returns true; false
 * means there is nothing to do.
 */
package app.bravanor.banking;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmerConfig;

import java.util.Map;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Withdrawing from leprechaun", priority = 10, blocking = true)
public class WithdrawLeprechaunTask extends FarmTask {
    private final InventoryActions farmHelper;

    @Inject
    public WithdrawLeprechaunTask(FarmAutomation automation, SquireFarmerConfig config, Client client,
            InventoryActions farmHelper) {
        super(automation, config, client);
        this.farmHelper = farmHelper;
    }

    @Override
    public boolean run() {
        // Without a nearest NPC the task returns false at once.
        if (isZero(farmHelper.hasNearestNpc() ? 1 : 0)) return intConstants[0] != 0;

        if (!(isNotNull(farmAutomation.getCurrentPatch()))
                || refEquals(farmAutomation.getCurrentPatch().getImplementation(), PatchType.GRAPES))
            return intConstants[0] != 0;

        Map<ItemKey, Integer> needed = farmAutomation.computeMissingItems();
        boolean next;
        boolean emptypatches;

        // next is true when more than 4 of the three listed items are held in total; for example,
        // 5 passes and 4 does not.
        next = Inventory.getCount(new int[]{intConstants[2], intConstants[4], intConstants[6]}) > intConstants[7];
        // With nothing missing and at most 4 of those items held there is nothing to fetch or hand
        // over, so the task returns false.
        emptypatches = isNonZero(needed.isEmpty() ? 1 : 0) && isZero(next ? 1 : 0);

        if (emptypatches)
            return intConstants[0] != 0;

        if (isZero(farmHelper.isWidgetVisible() ? 1 : 0)) {
            // While the player may not walk, the call returns true without acting.
            if (isZero(Movement.shouldWalk() ? 1 : 0))
                return intConstants[3] != 0;

            // A held item whose id is in compostTypeCodes is used through useMatchingItems instead
            // of interacting with the NPC directly.
            var hasCatalytic = Inventory.contains(x -> CompostRegistry.compostTypeCodes.contains((x.getId())));
            if (isNonZero(hasCatalytic ? 1 : 0)) {
                farmHelper.useMatchingItems();
                return intConstants[3] != 0;
            }

            farmHelper.interactWithNearestNpc();
            return intConstants[3] != 0;
        }

        // With more than 4 of those items held, all three compost kinds are handed over with
        // Integer.MAX_VALUE as the amount, and nothing is requested on this call.
        if (isNonZero(next ? 1 : 0)) {
            farmHelper.interactIfHeld(ItemKey.ULTRA_COMPOST, intConstants[8]);
            farmHelper.interactIfHeld(ItemKey.COMPOST, intConstants[8]);
            farmHelper.interactIfHeld(ItemKey.SUPER_COMPOST, intConstants[8]);
            return intConstants[3] != 0;
        }

        // The item with the slot 9 id is handed over only when the missing map does not ask for
        // EMPTY_BUCKET, so buckets that are still needed are kept.
        boolean requiredEmpty = Inventory.contains(new int[]{intConstants[9]})
                && isZero(needed.containsKey(ItemKey.EMPTY_BUCKET) ? 1 : 0);
        if (isNonZero(requiredEmpty ? 1 : 0)) {
            farmHelper.interactIfHeld(ItemKey.EMPTY_BUCKET, intConstants[8]);
            return intConstants[3] != 0;
        }

        // Each missing key is requested with its count from the map; an empty map skips the loop
        // and the call still returns true.
        for (var nextKey : needed.keySet()) {
            farmHelper.interactWithAmount(nextKey, needed.get(nextKey));
        }

        return intConstants[3] != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean refEquals(Object a, Object b) {
        return a == b;
    }

    private static boolean isNotNull(Object a) {
        return a != null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[10];
        intConstants[0] = 0;
        intConstants[1] = 3;
        // [2], [4], [6] and [9] are item ids checked in the inventory
        intConstants[2] = 21483;
        intConstants[3] = 1;
        intConstants[4] = 6034;
        intConstants[5] = 2;
        intConstants[6] = 6032;
        intConstants[7] = 4;
        intConstants[8] = Integer.MAX_VALUE;
        intConstants[9] = 1925;
    }

    static {
        initIntConstants();
    }
}
