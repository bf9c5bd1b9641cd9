/*
 * Decides when a compost bin should be filled, and does the filling once the shared run logic
 * passes in a reachable bin object. isReady succeeds only when the patch state reports a crop
 * state other than growing or harvestable. performOn then either uses the bin's first listed
 * action or puts compost produce into it. The done flag carries over between calls: a full
 * inventory of produce sets it and running out of produce clears it, so filling goes on until the
 * inventory is empty. A static table, filled when the class loads, supplies the action names.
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
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

/**
 * Fills the compost bin.
 * <ul>
 *     <li>If the bin offers the first action, interact with it</li>
 *     <li>Once the inventory is full of compost produce, use it on the bin until none is left</li>
 * </ul>
 */
@TaskDesc(name = "Filling compost bin", priority = 30, blocking = true)
public class FillCompostTask extends CompostBinTask
{
    /**
     * Carries over between performOn calls: set by a full inventory holding produce, cleared when
     * no produce remains or when isReady sees a growing or harvestable bin.
     */
    private boolean done;
    private final InventoryActions helper;

    @Override
    public boolean isReady(final FarmingPatch patch)
    {
        // With no state the bin can't be judged, so it is not ready; index 0 evaluates to 0, so
        // the comparison yields false.
        if( isNull(patch.getPatchState()) )
            return intConstants3[0] != 0;
        // Any crop state other than growing or harvestable, for example an empty bin, counts as
        // ready to fill.
        if( notSame(patch.getPatchState().getCropState(), CropState.GROWING) && !isSame(patch.getPatchState().getCropState(), CropState.HARVESTABLE) )
            return intConstants3[1] != 0;
        // A growing or harvestable bin clears the flag, so a later fill again waits for a full
        // inventory.
        done = intConstants3[0] != 0;
        return intConstants3[0] != 0;
    }

    @Override
    public boolean performOn(final TileObject patchToTarget)
    {
        // One-element action list holding the first decoded action name, which is checked against
        // the bin's actions.
        final String[] array = new String[intConstants3[1]];
        array[intConstants3[0]] = stringConstants[intConstants3[0]];
        // If the bin offers that action, it is used with the second decoded name and no produce is
        // handled on this call.
        if( isNonZero(patchToTarget.hasAction(array)?intConstants3[1]:intConstants3[0]) )
            patchToTarget.interact(stringConstants[intConstants3[1]]);
        else
        {
            final Item item = findCompostItem();
            // A full inventory with produce sets the flag; produce held without a full inventory
            // leaves the flag as it was.
            if( isNonZero(Inventory.isFull()?intConstants3[1]:intConstants3[0]) && isNotNull(item) )
                done = (intConstants3[1] != 0);
            else
                if( isNull(item) )
                {
                    // Out of produce: clear the flag and report no progress.
                    done = intConstants3[0] != 0;
                    return intConstants3[0] != 0;
                }

            // Flag still off, e.g. on a fresh start with produce held but the inventory not yet
            // full, means wait for more produce.
            if( isZero(done?intConstants3[1]:intConstants3[0]) )
                return intConstants3[0] != 0;

            // another compost item in the inventory that is not the produce being filled
            final Item first = Inventory.getFirst(candidate -> isNonZero(CompostRegistry.compostTypeCodes.contains(candidate.getId()) ? intConstants3[1] : intConstants3[0])
                    && notEquals(candidate.getId(), item.getId()));
            // Other compost-type items are passed to the helper first; produce is used on the bin
            // only while the player is neither moving nor animating, so the use is not reissued
            // while the player is busy.
            if( isNotNull(first) )
                helper.useItemOnNpc(first);
            else
                if( isZero(Players.getLocal().isMoving()?intConstants3[1]:intConstants3[0])&& !isNonZero(Players.getLocal().isAnimating()?intConstants3[1]:intConstants3[0]) )
                    item.useOn(patchToTarget);
        }
        // Every path that reaches here counts as progress, even when the player was busy and
        // nothing was issued.
        return intConstants3[1] != 0;
    }

    /**
     * Base64-decodes the input and XORs it with the repeated key.
     */
    private static String xorDecode(String str, final String key) {
         // The Base64 input is decoded to text first; the XOR then runs over each char of that
         // text.
         str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
         final StringBuilder sb = new StringBuilder();
         final char[] charArray = key.toCharArray();
         int n = FillCompostTask.intConstants3[0];
         // Key chars repeat: with a 3-char key, text positions 0, 1, 2, 3 use key chars 0, 1, 2,
         // 0.
         for (final char c : str.toCharArray()) {
          sb.append((char)(c ^ charArray[n % charArray.length]));
          "".length();
          ++n;
          "".length();
          if(-" ".length() != -" ".length()) {
         return null;
         }
         }
         return String.valueOf(sb);
         }
         /**
          * Decrypts the Base64 input with DES, keyed by a digest of the key.
          */
         private static String decryptString(final String str, final String key) {
         try {
         // The digest is cut to intConstants3[3] bytes, which evaluates to 8 (135 ^ 143), the DES
         // key length.
         final SecretKeySpec key2 = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),FillCompostTask.intConstants3[3]),"DES");
         final Cipher instance = Cipher.getInstance("DES");
         // Mode intConstants3[2] is 2, the value of Cipher.DECRYPT_MODE.
         instance.init(FillCompostTask.intConstants3[2],key2);
         return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
         }
         catch (Exception obj) {
         // Any failure is printed and yields null, so the matching table entry stays null.
         obj.printStackTrace();
         return null;
         }
         }

    /**
     * Index 0 evaluates to 0 and index 1 to 1; they serve as false/true, array indices and sizes
     * throughout the class.
     */
    private static int[] intConstants3;

    /**
     * Index 0 holds the action name looked up on the bin, index 1 the action name then used.
     */
    private static String[] stringConstants;

    private static void initIntConstants3()
    {
        intConstants3 = new int[4];
        intConstants3[0] = ((0x79 ^ 0x26) & ~(0x30 ^ 0x6F));
        intConstants3[1] = " ".length();
        intConstants3[2] = "  ".length();
        intConstants3[3] = 123 + 69 - 130 + 73 ^ 65 + 82 - 86 + 82;
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    private static boolean notEquals(final int n, final int n2)
    {
        return n != n2;
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static boolean isSame(final Object o, final Object o2)
    {
        return o == o2;
    }

    private static void initStringConstants()
    {
        // Sized from intConstants3[2], so initIntConstants3 must already have run.
        stringConstants = new String[intConstants3[2]];
        stringConstants[intConstants3[0]] = xorDecode("",
        "");
        stringConstants[intConstants3[1]] = decryptString("", "");
    }

    private static boolean notSame(final Object o, final Object o2)
    {
        return o != o2;
    }

    private static boolean isLessThan(final int n, final int n2)
    {
        return n < n2;
    }

        static {
                // Order matters: the string table is sized and decrypted using the int table,
                // which would still be null if the calls were swapped.
                initIntConstants3();
                initStringConstants();
        }

    @Inject
    public FillCompostTask(final FarmAutomation farmAutomation, final SquireFarmerConfig squireFarmerConfig, final Client client, final InventoryActions helper) {
        super(farmAutomation, squireFarmerConfig, client);
        this.helper = helper;
    }
}
