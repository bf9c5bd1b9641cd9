/*
 * Immutable record pairing a patch location and FarmingPatch with a timeout Instant. Lombok's
 * @Value generates the final fields, getters, equals and hashCode.
 */
package app.bravanor.banking;

import com.google.common.annotations.VisibleForTesting;

import java.time.Instant;

import lombok.Value;

import net.runelite.api.coords.WorldPoint;

@Value
@VisibleForTesting
class PendingCompost {
    Instant timeout;
    WorldPoint patchLocation;
    FarmingPatch farmingPatch;

    @Override
    public String toString() {
        return "CompostTracker.PendingCompost(timeout=" + getTimeout() + ", patchLocation=" + getPatchLocation()
                + ", farmingPatch=" + getFarmingPatch() + ")";
    }
}
