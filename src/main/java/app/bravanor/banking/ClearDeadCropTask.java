/*
 * Clears a dead crop from the current farming patch. The filter passed to the base task accepts
 * only a patch whose crop state is DEAD. The base run then calls performAction, which pauses and
 * then triggers the object option whose text equals a string decrypted when the class loads. The
 * static block fills the int table before the string table, so both exist before any instance is
 * built.
 */
package app.bravanor.banking;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;

@TaskDesc(name = "Clearing dead crop", priority = 5, blocking = true)
public class ClearDeadCropTask extends TargetObjectTask {

    @Inject
    public ClearDeadCropTask(FarmAutomation automation, SquireFarmerConfig config, Client client) {
        // The filter returns true (slot 1) only when the crop state is the same DEAD constant,
        // compared by reference; any other state returns false (slot 2).
        super(automation, config, client, s -> {
            if (refEquals(s.getCropState(), CropState.DEAD)) return intConstants7[1] != 0;
            return intConstants7[2] != 0;
        });
    }

    @Override
    public boolean performAction(FarmingPatch target) {
        // Pauses for slot 3, which evaluates to 3, before interacting; the result is whatever
        // interactWithTarget returns, so it is false when no nearest object is found.
        sleep(intConstants7[3]);
        return interactWithTarget(target, obj -> {
            String action = stringConstants[0];
            // Picks the menu option whose text exactly equals the decrypted action string.
            obj.interact(given -> action.equals(given));
        });
    }

    @Override
    public boolean isBusy() {
        // When the base check reports busy, this sleeps for 4 and reports busy (true); otherwise
        // it reports not busy (false) without pausing.
        if (isNonZero(super.isBusy() ? 1 : 0)) {
            sleep(intConstants7[0]);
            return intConstants7[1] != 0;
        }
        return intConstants7[2] != 0;
    }

    private static boolean refEquals(Object a, Object b) {
        return a == b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static int[] intConstants7;

    private static void initIntConstants7() {
        intConstants7 = new int[6];
        intConstants7[0] = 4;
        intConstants7[1] = 1;
        intConstants7[2] = 0;
        intConstants7[3] = 0x84 ^ 0x87;
        intConstants7[4] = 8;
        intConstants7[5] = 2;
    }

    /**
     * Hashes key with MD5 and keeps the first 8 bytes as the DES key, then Base64-decodes
     * ciphertext and decrypts it (mode 2 is Cipher.DECRYPT_MODE); any failure prints the stack
     * trace and yields null.
     */
    private static String decryptString(String ciphertext, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digestOfPassword = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);

            SecretKeySpec key2 = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, key2);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String[] stringConstants;

    private static void initStringConstants() {
        stringConstants = new String[1];
        stringConstants[0] = decryptString("Z5zd0l6o4j4=", "OCsLg");
    }

    static {
        // Ints are filled first, then strings, so both tables exist before the constructor's
        // filter or performAction reads them.
        initIntConstants7();
        initStringConstants();
    }
}
