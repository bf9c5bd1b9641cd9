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
import net.runelite.api.TileObject;

/**
 * Opens the compost bin.
 * <ol>
 * <li>Interact with compost bin</li>
 * </ol>
 */
@TaskDesc(name = "Opening the compost bin", priority = 35, blocking = true)
public class OpenCompostTask extends CompostBinTask
{
    /**
     * Whether the bin is still growing and its amount is one short of the completion time.
     *
     * @param patch the patch to examine.
     * @return true if the compost bin should be opened.
     */
    @Override
    public boolean isReady(final FarmingPatch patch)
    {
        final TargetState targetState = patch.getPatchState();
        if( targetState == null )
            return intConstants6[1] != 0;

        final BravanorLogType produce = targetState.getProduce();
        return (((isSame(targetState.getCropState(), CropState.GROWING) && isEqual(targetState.getStage(), produce.getStageCount()-intConstants6[0]))?intConstants6[0]:intConstants6[1]) & 1) != 0;
    }

    /**
     * Runs the interaction with the compost bin.
     *
     * @param patchToTarget the bin object to work with
     * @return true
     */
    @Override
    public boolean performOn(final TileObject patchToTarget)
    {
        patchToTarget.interact(stringConstants[intConstants6[1]]);
        return intConstants6[0] != 0;
    }

    private static int[] intConstants6;

    private static String[] stringConstants;

    private static boolean isSame(final Object o, final Object o2)
    {
        return o == o2;
    }

    private static void initIntConstants6()
    {
        intConstants6 = new int[4];
        intConstants6[0] = " ".length();
        intConstants6[1] = ((0x2A ^ 0x5) & ~(0x25 ^ 0xA));
        intConstants6[2] = (((25 + 125 - 141 + 148) ^ (75 + 49 - 120 + 145)));
        intConstants6[3] = "  ".length();
    }

    private static void initStringConstants()
    {
        stringConstants = new String[intConstants6[0]];
        stringConstants[intConstants6[1]] = decryptString("",
        "");
    }

    private static boolean isEqual(final int n, final int n2)
    {
        return n == n2;
    }

    static {
        initIntConstants6();
        initStringConstants();
    }

    @Inject
    public OpenCompostTask(final FarmAutomation farmAutomation, final SquireFarmerConfig squireFarmerConfig, final Client client) {
        super(farmAutomation, squireFarmerConfig, client);
    }
    /**
     * Decrypts the Base64 input with DES, keyed by a digest of the key.
     */
    private static String decryptString(final String inputString, final String customKey) {
        try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(customKey.getBytes(StandardCharsets.UTF_8)), OpenCompostTask.intConstants6[2]), "DES");
                final Cipher instance = Cipher.getInstance("DES");
                instance.init(OpenCompostTask.intConstants6[3], secretKeySpec);
        return new String(instance.doFinal(Base64.getDecoder().decode(inputString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
                e.printStackTrace();
        }
        return null;
    }
}
