/*
 * Moves bird house supplies from the inventory into a bank, opening a bank or walking to one when
 * needed. run returns false in four cases: bird houses are disabled; the farmer is on the
 * BIRD_HOUSE activity and a nearest location still exists; the bank is closed and the activity is
 * something else; or the inventory holds none of the named items and no BravanorFuelType item.
 * Otherwise each call takes a single action (one deposit, a bank-open attempt or a walk to the
 * nearest common bank) and usually returns true. The static block must fill intConstants before
 * stringConstants, because the string table is sized and indexed through it.
 */
package app.bravanor.banking;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(
        name = "Depositing bravanor materials",
        priority = 1001,
        blocking = true
)
public class DepositBravanorMaterials extends Task {

    /**
     * Hashes the key with the digest named in getInstance and uses the whole hash as the secret
     * key. It then Base64-decodes and decrypts the input. intConstants[3] is 2, the value of
     * Cipher.DECRYPT_MODE. Any exception is printed and null is returned, so the matching
     * stringConstants slot ends up null.
     */
    private static String digestKeyDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean intEquals(int var1, int var2) {
        return var1 == var2;
    }

    private static boolean isNotNull(Object var0) {
        return var0 != null;
    }

    private static boolean isSame(Object var0, Object var1) {
        return var0 == var1;
    }

    private static boolean isNotSame(Object var0, Object var1) {
        return var0 != var1;
    }

    private static boolean isZero(int var0) {
        return var0 == 0;
    }

    private static boolean isNonZero(int var0) {
        return var0 != 0;
    }

    private static void initIntConstants() {
        // The table has eleven slots. Index 10 holds 10, which sizes stringConstants.
        intConstants = new int[11];
        intConstants[0] = 0;
        intConstants[1] = 3;
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
        intConstants[10] = 10;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[10]];
        // Slots 0 through 9 each go through one fixed decryptor, which must be the routine that
        // matches how that literal was encoded.
        stringConstants[intConstants[0]] = xorDecrypt("", "");
        stringConstants[intConstants[2]] = desDecrypt("", "");
        stringConstants[intConstants[3]] = desDecrypt("", "");
        stringConstants[intConstants[1]] = desDecrypt("", "");
        stringConstants[intConstants[4]] = digestKeyDecrypt("", "");
        stringConstants[intConstants[5]] = desDecrypt("", "");
        stringConstants[intConstants[6]] = xorDecrypt("", "");
        stringConstants[intConstants[7]] = digestKeyDecrypt("", "");
        stringConstants[intConstants[8]] = desDecrypt("", "");
        stringConstants[intConstants[9]] = desDecrypt("", "");
    }

    // Base64-decodes the input, then XORs each character with the repeating key.
    private static String xorDecrypt(final String s, final String s2) {
        final String decoded = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // n starts at 0 and counts characters, so the key repeats through n % length; with an
        // empty key the modulo throws ArithmeticException.
        int n = DepositBravanorMaterials.intConstants[0];
        for (char c : decoded.toCharArray()) {
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static String desDecrypt(String desEncrypted, String desKey) {
        try {
            // DES takes an 8-byte key, so the digest is cut to intConstants[8], which is 8 bytes.
            // As in the other decryptors, a failure prints the trace and returns null.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(desKey.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(desEncrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private final BravanorManager farmContext;

    private final SquireFarmer farmer;

    private final SquireFarmerConfig config;

    @Inject
    public DepositBravanorMaterials(SquireFarmer farmer, SquireFarmerConfig config, BravanorManager farmContext) {
        this.farmer = farmer;
        this.config = config;
        this.farmContext = farmContext;
    }

    @Override
    public boolean run() {
        if(isZero(config.birdhouses_enabled()? 1 : 0)) return intConstants[0] != 0;

        // While bird house work still has a nearest location, banking steps aside and does not
        // interrupt it.
        if(isSame(farmer.getActivity(), FarmerActivity.BIRD_HOUSE) && isNotNull(farmContext.findNearestLocation())) return intConstants[0] != 0;

        // An already open bank lets the task continue whatever the activity. A closed bank is only
        // sought when the activity is BIRD_HOUSE.
        if (isZero(Bank.isOpen()? 1 : 0) && isNotSame(farmer.getActivity(), FarmerActivity.BIRD_HOUSE)) return intConstants[0] != 0;

        // This is true when any inventory item's id equals a BravanorFuelType item id. The ternary
        // maps the match to true or false through intConstants[2], which is 1, and
        // intConstants[0], which is 0.
        boolean hasFuel = Inventory.contains(item -> Stream.of(BravanorFuelType.values())
                .anyMatch(g -> intEquals(g.getItemId(), item.getId())? intConstants[2] != 0 : intConstants[0] != 0));

        // Nothing to deposit: none of the three names in slots 0 to 2 is present, and there is no
        // fuel.
        if (isZero(Inventory.contains(stringConstants[intConstants[0]], stringConstants[intConstants[2]], stringConstants[intConstants[3]])? 1 : 0) && isZero(hasFuel? 1 : 0))
            return intConstants[0] != 0;

        // The branches are tried in order with fuel first. Each deposits one group and returns
        // true, so clearing several groups takes several calls.
        if (isNonZero(Bank.isOpen()? 1 : 0)) {
            if (isNonZero(Inventory.contains(item -> Stream.of(BravanorFuelType.values())
                    .anyMatch(g -> intEquals(g.getItemId(), item.getId())? intConstants[2] != 0 : intConstants[0] != 0))? 1 : 0)) {
                Bank.depositAll(item -> Stream.of(BravanorFuelType.values())
                        .anyMatch(g -> intEquals(g.getItemId(), item.getId())? intConstants[2] != 0 : intConstants[0] != 0));
                return intConstants[2] != 0;
            } else if (isNonZero(Inventory.contains(stringConstants[intConstants[1]])? 1 : 0)) {
                Bank.depositAll(new String[]{stringConstants[intConstants[4]]});
                return intConstants[2] != 0;
            } else if (isNonZero(Inventory.contains(stringConstants[intConstants[5]])? 1 : 0)) {
                Bank.depositAll(new String[]{stringConstants[intConstants[6]]});
                return intConstants[2] != 0;
            } else if (isNonZero(Inventory.contains(stringConstants[intConstants[7]])? 1 : 0)) {
                Bank.depositAll(new String[]{stringConstants[intConstants[8]], stringConstants[intConstants[9]]});
                return intConstants[2] != 0;

            }

            // The bank is open but none of the four groups is in the inventory, so there is
            // nothing left for this task.
            return intConstants[0] != 0;
        } else if (isNonZero(Bank.open()? 1 : 0)) {
            return intConstants[2] != 0;
        } else {
            Movement.walkTo(BankLocation.getNearestCommon());
            return intConstants[2] != 0;
        }

    }

    static {
        initIntConstants();
        initStringConstants();
    }

    private static int[] intConstants;

    private static String[] stringConstants;
}
