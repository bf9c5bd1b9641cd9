/*
 * Picks up the nearest seaweed spore ground item when the config's underwater-spores option is on
 * and the item lies in the Fossil Island underwater region. Returns true only when it issues that
 * interaction.
 */
package app.bravanor.banking;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmerConfig;

import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;

@TaskDesc(name = "Picking up seaweed spores", priority = Integer.MAX_VALUE, blocking = true)
public class SeaweedSporePickup extends Task {
    private static final int SEAWEED_SPORE = 21490;

    private final SquireFarmerConfig config;

    @Inject
    public SeaweedSporePickup(SquireFarmerConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        if (!config.fossil_island_underwaterSpores()) return false;
        TileItem spores = TileItems.getNearest(SEAWEED_SPORE);
        // only spores lying inside the underwater region are picked up
        if (spores != null && !(spores.getWorldLocation().getRegionID() != Region.FOSSIL_ISLAND_UNDERWATER.getRegionId())) {
            spores.interact("");
            return true;
        }
        return false;
    }
}
