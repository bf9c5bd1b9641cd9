/*
 * Gates a patch-handling step behind shared checks. run returns false unless the farmer's activity
 * is FarmerActivity.BIRD_HOUSE, config.birdhouses_enabled() is true, and
 * farmContext.findNearestLocation() returns a location whose seed status is the same object as one
 * of the statuses given to the constructor. Only then does it return the subclass's handlePatch
 * result. The static block fills intConstants with 0 and 1 when the class loads, before any
 * instance can run.
 */
package app.bravanor.banking;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;

public abstract class BravanorTask extends Task {

    private static boolean isSame(Object var0, Object var1) {
        return var0 == var1;
    }

    private static boolean isNull(Object var0) {
        return var0 == null;
    }

    private static boolean isNotSame(Object var0, Object var1) {
        return var0 != var1;
    }

    private static boolean isZero(int var0) {
        return var0 == 0;
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = 0;
        intConstants[1] = 1;
    }

    private final SquireFarmer farmer;

    protected final SquireFarmerConfig config;

    protected final BravanorManager farmContext;

    /**
     * These are the statuses run accepts. An empty array means run never reaches handlePatch and
     * always returns false.
     */
    private final BravanorSeedStatus[] requirements;

    protected BravanorTask(SquireFarmer farmer, SquireFarmerConfig config, BravanorManager farmContext, BravanorSeedStatus... requirements) {
        this.farmer = farmer;
        this.config = config;
        this.farmContext = farmContext;
        this.requirements = requirements;
    }


    /**
     * This is called only after run's checks pass, and its return value becomes run's result.
     */
    public abstract boolean handlePatch(BravanorLocation location);

    @Override
    public boolean run() {
        if (isNotSame(farmer.getActivity(), FarmerActivity.BIRD_HOUSE)) return intConstants[0] != 0;

        if (isZero(config.birdhouses_enabled() ? 1 : 0)) return intConstants[0] != 0;

        BravanorLocation location = farmContext.findNearestLocation();

        if (isNull(location)) return intConstants[0] != 0;

        boolean valid = intConstants[0] != 0;

        int length = requirements.length;

        // The patch is handled only if its seed status matches one of the requirements.
        for (int index = intConstants[0]; index < length; ++index) {
            BravanorSeedStatus requirement = requirements[index];

            // The loop does not stop at a match, and valid only ever flips from false to true, so
            // a repeated requirement changes nothing.
            if (isSame(farmContext.getSeedStatus(location), requirement)) valid = intConstants[1] != 0;
        }

        if (isZero(valid ? 1 : 0)) return intConstants[0] != 0;

        return handlePatch(location);
    }

    static {
        initIntConstants();
    }

    private static int[] intConstants;

}
