package app.bravanor.banking;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Singleton;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@Singleton
public class InventoryActions
{
    private static final int WIDGET_GROUP = 125;


    public boolean useMatchingItems()
    {
        var acted = 0;
        for (var item : Inventory.getAll())
        {
            if (CompostRegistry.compostTypeCodes.contains(item.getId()))
            {
                useItemOnNpc(item);
                acted = 1;
            }
        }
        return (acted & 1) != 0;
    }

    public void interactWithAmount(ItemKey key, Integer amount)
    {
        if (Dialog.isEnterInputOpen())
        {
            Dialog.enterAmount(amount);
            return;
        }
        var widget = Widgets.get(WIDGET_GROUP, key.getStoreChildId());
        if (widget == null) {
            return;
        }
        // amounts 1 and 5 have their own menu option; other amounts use the default label
        var action = labels[4];
        if (amount == 1 || amount == 5) {
            action = String.valueOf(amount);
        }
        if (amount == Integer.MAX_VALUE) {
            action = labels[5];
        }
        if (key == ItemKey.BOTTOMLESS_BUCKET) {
            action = labels[6];
        }
        widget.interact(action);
    }

    public void interactIfHeld(ItemKey key, Integer amount)
    {
        if (!Inventory.contains(key.getItemId())) {
            return;
        }
        if (Dialog.isEnterInputOpen())
        {
            Dialog.enterAmount(amount);
            return;
        }
        var widget = Widgets.get(126, key.getSideChildId());
        if (widget == null) {
            return;
        }
        // amounts 1 and 5 have their own menu option; other amounts use the default label
        var action = labels[1];
        if (amount == 1 || amount == 5) {
            action = String.valueOf(amount);
        }
        if (key == ItemKey.BOTTOMLESS_BUCKET) {
            action = labels[2];
        }
        if (amount == Integer.MAX_VALUE) {
            action = labels[3];
        }
        widget.interact(action);
    }

    public Widget getActionWidget()
    {
        return Widgets.get(WIDGET_GROUP, 0);
    }

    public NPC findNearestNpc()
    {
        return NPCs.getNearest(labels[0]);
    }

    public void interactWithNearestNpc()
    {
        var npc = findNearestNpc();
        if (npc == null) {
            return;
        }
        npc.interact(labels[7]);
    }

    public void useItemOnNpc(Item item)
    {
        var npc = findNearestNpc();
        if (npc == null) {
            return;
        }
        item.useOn(npc);
    }

    public boolean hasNearestNpc()
    {
        return findNearestNpc() != null;
    }

    public boolean isWidgetVisible()
    {
        return Widgets.isVisible(getActionWidget());
    }

    private static String xorDecode(String base64, String key) {
        base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        var out = new StringBuilder();
        int ki = 0;
        for (var c : base64.toCharArray()) {
            out.append((char) (c ^ key.toCharArray()[ki % key.length()]));
            ki++;
        }
        return String.valueOf(out);
    }

    private static String decryptCipher(String ciphertextB64, String secret) {
        try {
            var secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            var cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertextB64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDesKeyed(String ciphertextB64, String secret) {
        try {
            var secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            var cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertextB64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String[] labels = new String[8];
    static
    {
        labels[0] = decryptCipher("", "");
        labels[1] = decryptCipher("", "");
        labels[2] = decryptDesKeyed("", "");
        labels[3] = decryptCipher("", "");
        labels[4] = xorDecode("", "");
        labels[5] = xorDecode("", "");
        labels[6] = decryptCipher("", "");
        labels[7] = decryptDesKeyed("", "");
    }

}
