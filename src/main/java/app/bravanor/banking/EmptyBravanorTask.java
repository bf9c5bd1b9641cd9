/*
 * Clears a seeded bird house once it is ready. The constructor passes SEEDED as the only
 * requirement, so BravanorTask.run calls handlePatch only for locations in that status.
 * handlePatch returns false when the location is not ready or its object is missing or more than
 * 16 tiles away. Otherwise it either defers the location when a matching dialog option shows, or
 * interacts with the object, and returns true. Both action strings are decrypted into
 * stringConstants when the class loads.
 */
package app.bravanor.banking;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(
        name = "Emptying bravanor",
        priority = 5
)
public class EmptyBravanorTask extends BravanorTask {

    /**
     * Hashes the key with the digest named in getInstance and uses the full hash as the Blowfish
     * key. intConstants2[3] is 2, the value of Cipher.DECRYPT_MODE. An exception is printed and
     * the method returns null.
     */
    private static String blowfishDecrypt(String blowfishEncrypted, String blowfishkey) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(blowfishkey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants2[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(blowfishEncrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isGreaterThan(int var0, int var1) {
        return var0 > var1;
    }

    private static boolean isNonZero(int var0) {
        return var0 != 0;
    }

    private static boolean isNotNull(Object var0) {
        return var0 != null;
    }

    private static boolean isZero(int var0) {
        return var0 == 0;
    }

    private static void initIntConstants2() {
        intConstants2 = new int[5];
        // The values stand for true (1), false (0), the distance limit (16), the decrypt mode and
        // string count (2), and the DES key length (8).
        intConstants2[0] = 1;
        intConstants2[1] = 0;
        intConstants2[2] = 16;
        intConstants2[3] = 2;
        intConstants2[4] = 8;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants2[3]];
        stringConstants[intConstants2[1]] = blowfishDecrypt("", "OKiof");
        stringConstants[intConstants2[0]] = desDecrypt("", "");
    }

    private static String desDecrypt(String desEncrypted, String desKey) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(desKey.getBytes(StandardCharsets.UTF_8)), intConstants2[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants2[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(desEncrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Inject
    protected EmptyBravanorTask(SquireFarmer farmer, SquireFarmerConfig config, BravanorManager farmContext) {
        super(farmer, config, farmContext, new BravanorSeedStatus[]{BravanorSeedStatus.SEEDED});
    }

    @Override
    public boolean handlePatch(BravanorLocation location) {
        if (isZero(farmContext.isReady(location)? 1 : 0))
            return intConstants2[1] != 0;

        TileObject object = farmContext.getTileObject(location);

        BravaNorData data;

        // A distance of exactly 16 still counts as in range, because only a distance greater than
        // intConstants2[2] is rejected.
        if (isNotNull(object) && !isGreaterThan(object.distanceTo(Players.getLocal()), intConstants2[2])) {
            // When the dialog offers an option containing the slot 1 text, the location is put on
            // the ignore set. Its record is rebuilt with the same varp and a timestamp 300 seconds
            // later, so 1000 becomes 1300.
            if (isNonZero(Dialog.isViewingOptions() ? 1 : 0) &&
                    isNonZero(Dialog.hasOption(s -> s.contains(stringConstants[intConstants2[0]]))? 1 : 0)) {
                farmContext.getIgnoredLocations().add(location);
                data = farmContext.getRecords().get(location);
                // Map.replace changes only a key that is already present, so this updates the
                // existing record rather than adding a new one.
                farmContext.getRecords().replace(location, new BravaNorData(location, data.getVarp(),
                        data.getTimestamp() + Duration.ofMinutes(5).toSeconds()));
                return intConstants2[0] != 0;
            }

            // With no such dialog showing, the object is used with the slot 0 action text, and
            // returning true reports that an action was taken.
            object.interact(stringConstants[intConstants2[1]]);
            return intConstants2[0] != 0;
        }

        return intConstants2[1] != 0;
    }

    static {
        initIntConstants2();
        initStringConstants();
    }

    private static int[] intConstants2;

    private static String[] stringConstants;
}
