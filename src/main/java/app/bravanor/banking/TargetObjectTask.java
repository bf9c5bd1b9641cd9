/*
 * Base for tasks that act on the object of the current farming patch. Each subclass supplies a
 * filter over the patch's TargetState: match a produce, match a crop state, or a custom predicate.
 * run returns false when the player is busy, there is no current patch, the player's position is
 * not accessible, the filter rejects the state, or the nearest patch object is not interactable;
 * only after all of these checks pass does it call performAction. The constant table holds 1 at
 * slot 0 (true) and 0 at slot 1 (false).
 */
package app.bravanor.banking;

import gg.normetro.farmer.SquireFarmerConfig;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

public abstract class TargetObjectTask extends FarmTask {
    private static boolean isNonZero(int a) {
        return a != 0;
    }

    /**
     * Set once by whichever constructor is used and tested against the current patch state on
     * every run.
     */
    private final Predicate<TargetState> nodeFilter;

    public TargetObjectTask(FarmAutomation automation, SquireFarmerConfig config, Client client, BravanorLogType produce) {
        super(automation, config, client);
        this.nodeFilter = s -> {
            // Passes only a patch whose state holds the given produce.
            if (refEquals(s.getProduce(), produce)) return intConstants[0] != 0;
            return intConstants[1] != 0;
        };
    }

    public TargetObjectTask(FarmAutomation automation, SquireFarmerConfig config, Client client, CropState cropState) {
        super(automation, config, client);
        this.nodeFilter = s -> {
            // Reference comparison, so only the exact same CropState constant passes; a null state
            // fails unless cropState is also null.
            if (refEquals(s.getCropState(), cropState)) return intConstants[0] != 0;
            return intConstants[1] != 0;
        };
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean refEquals(Object a, Object b) {
        return a == b;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    public TargetObjectTask(FarmAutomation automation, SquireFarmerConfig config, Client client,
            Predicate<TargetState> nodeFilter) {
        super(automation, config, client);
        this.nodeFilter = nodeFilter;
    }

    private static boolean isNotNull(Object a) {
        return a != null;
    }

    public abstract boolean performAction(FarmingPatch patch);

    @Override
    public boolean run() {
        // The busy check comes first, so nothing else is queried while the player walks or
        // animates; subclasses may override isBusy to add a pause.
        if (isNonZero(isBusy() ? 1 : 0)) return intConstants[1] != 0;

        var p = farmAutomation.getCurrentPatch();
        var position = Players.getLocal().getWorldLocation();

        // Accessibility is judged from the local player's world location, not from the patch
        // itself.
        if (!isNotNull(p) || isZero(farmAutomation.isPatchAccessible(position) ? 1 : 0))
            return intConstants[1] != 0;

        var patchState = p.getPatchState();
        boolean isSuccess = nodeFilter.test(patchState);

        if (isZero(isSuccess ? 1 : 0)) return intConstants[1] != 0;
        // findNearest is called here and again in interactWithTarget, so the object tested and the
        // object used are looked up separately.
        if (isZero(Reachable.isInteractable(p.findNearest(client)) ? 1 : 0))
            return intConstants[1] != 0;

        // Only now does the subclass act, and its return value becomes run's result.
        return performAction(p);
    }

    public boolean interactWithTarget(FarmingPatch p, Consumer<TileObject> consumer) {
        var toInteract = p.findNearest(client);
        // With no nearest object the consumer is never called and the result is false; otherwise
        // the consumer runs once and the result is true.
        if (isNull(toInteract)) return intConstants[1] != 0;

        consumer.accept(toInteract);
        return intConstants[0] != 0;
    }

    // Busy unless the player may walk and is not animating
    public boolean isBusy() {
        boolean mayWalk, animating;
        mayWalk = isNonZero(Movement.shouldWalk() ? 1 : 0);
        animating = isNonZero(Players.getLocal().isAnimating() ? 1 : 0);
        return !(mayWalk && !animating);
    }

    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = " ".length();
        // 2 & (0x96 ^ 0x87 ^ 1) is 2 & 16, which is 0, so slot 1 reads as false while slot 0
        // (length 1) reads as true.
        intConstants[1] = "  ".length() & (0x96 ^ 0x87 ^ "\u0012".length());
    }

    static {
        initIntConstants();
    }
}
