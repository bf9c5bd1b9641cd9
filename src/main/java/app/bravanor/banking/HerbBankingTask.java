/*
 * Runs the banking step of a herb farming run. Each call to run checks that the farmer is on
 * herbs, logged in and idle, then asks the quota helper for the expected item counts. It then
 * either withdraws from an open bank, opens a bank, or walks toward the nearest common one. Each
 * call performs at most one action and returns true when it acted, so the steps spread across
 * repeated calls.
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

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.GameState;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(
        name = "Banking for herb run seeds",
        priority = 1000,
        blocking = true
)
public class HerbBankingTask extends Task {
    private final SquireFarmerConfig config;
    private final SquireFarmer farmer;
    private final FarmAutomation quotas;

    @Inject
    public HerbBankingTask(SquireFarmerConfig config, SquireFarmer farmer, FarmAutomation quotas) {
        this.config = config;
        this.farmer = farmer;
        this.quotas = quotas;
    }
    @Override
    public boolean run() {
        // Each guard returns false without acting when its condition is not met.
        if (farmer.getActivity() != FarmerActivity.HERBS) {
            return false;
        }

        if (Game.getState() != GameState.LOGGED_IN) {
            return false;
        }

        // If we're not done farming - we shouldn't be running this
        if (Players.getLocal().isAnimating()) {
            return false;
        }

        // Maps item id to the count the run needs, read per key in the loop below.
        var expected = quotas.computeExpectedInventory();
        if (expected.isEmpty()) {
            // Nothing to withdraw
            return false;
        }

        if (Bank.isOpen()) {
            // Withdraw magic secateurs if we neither carry nor wear them
            var shouldWithdraw = !Inventory.contains(MAGIC_SECATEURS) &&
                    !Equipment.contains(MAGIC_SECATEURS);
            // Withdrawing the secateurs uses up the whole call, so the expected items are handled
            // on a later call.
            if (shouldWithdraw && Bank.contains(MAGIC_SECATEURS)) {
                Bank.withdraw(MAGIC_SECATEURS, 1, Bank.WithdrawMode.ITEM);
                return true;
            }

            // Check for missing items; only the first expected item is handled per run
            for (Integer itemId : expected.keySet()) {
                Integer expectedCount = expected.get(itemId);
                // If the bank holds fewer than needed, for example 3 banked against 5 expected,
                // the id is logged and the farmer stops instead of leaving with a partial set.
                int actualCount = Bank.getCount(true, itemId);
                if (actualCount < expectedCount) {
                    log.info(strings[0], itemId);
                    farmer.forceStop();
                    return true;
                }

                // Takes the whole banked stack rather than exactly expectedCount, since the count
                // check above only proves there is enough.
                Bank.withdrawAll(itemId, Bank.WithdrawMode.ITEM);
                return true;
            }
        }

        // If we don't want to harvest anything - we should not try to bank for it.
        var shouldSkip = expected.keySet().stream().noneMatch(i -> {
            for (Herb option : Herb.values()) {
                if (option != Herb.NOTHING) {
                    if (option == Herb.DEFAULT) {
                        continue;
                    }
                    if (option.getSeed().getItemId() == i) {
                        return true;
                    }
                }
            }
            return i == Seaweed.GIANT_SEAWEED.getSeed().getItemId();
        });
        if (shouldSkip) {
            return false;
        }

        // When the open call reports success the call ends here; otherwise the code falls through
        // to walking toward a bank.
        if (Bank.open()) {
            return true;
        }


        Movement.walkTo(BankLocation.getNearestCommon());
        return true;
    }

    /**
     * Looked up in inventory, equipment and bank before the expected items.
     */
    private static final int MAGIC_SECATEURS = 7409;
    // Encrypted log messages, decrypted once at class load
    private static final String[] strings;
    private static final Logger log = LoggerFactory.getLogger(HerbBankingTask.class);

    static
    {
        strings = new String[1];
        strings[0] = decrypt("uXPTbEHJY3qiRlLMe7R52yW9KcOhAuok2mzd+fpY+VcGgzVyAFbscjHmWma1KbAH1BATjkLgf+4=", "YYSlC");
    }

    private static String decrypt(String str, String key) {
        try
        {
            // The DES key is the first 8 bytes of the MD5 digest of the key string. The ciphertext
            // arrives as Base64 and the plaintext is read back as UTF-8.
            SecretKeySpec localSecretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, localSecretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // Any failure is printed and the method returns null, which leaves that array slot
            // null.
            e.printStackTrace();
        }
        return null;
    }
}
