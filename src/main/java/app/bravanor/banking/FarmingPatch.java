package app.bravanor.banking;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

@ToString
@Getter
public class FarmingPatch {
    private final String name;
    private final PatchType implementation;
    @Setter
    private PatchLocation region;

    @ToString.Exclude
    private int variant = -1;
    @ToString.Exclude
    private final int varbitId;

    // Encoded strings, decoded once when the class loads
    private static final String[] STRINGS = {
            decryptBlowfish("", ""),
            decryptBlowfish("", "nhopZ"),
            decryptXor("", ""),
            decryptBlowfish("", "")
    };

    public FarmingPatch(String name, int varbitId, PatchType implementation) {
        this.name = name;
        this.varbitId = varbitId;
        this.implementation = implementation;
    }

    public Region getRegionKey() {
        return Region.fromRegionId(region.getRegionId());
    }

    public static final Predicate<String> patchNameFilter = (text) -> {
        return text !=  null && ((text.equals(STRINGS[1]) || text.equals(STRINGS[2]) || text.equals(STRINGS[3])));
    };

    public FarmingPatch(String name,
                        int varbitId,
                        PatchType implementation, int variant) {
        this(name, varbitId, implementation);
        this.variant = variant;
    }
    public TileObject findNearest(Client client) {
        if (implementation != PatchType.COMPOST && implementation != PatchType.GIANT_COMPOST) {
            return TileObjects.getNearest(object -> {
                String action = STRINGS[0];
                return object.hasAction(s -> action.equals(s))
                        && client.getObjectDefinition(object.getId()).getVarbitId() == varbitId;
            });
        } else {
            return TileObjects.getNearest(implementation.getObjectName());
        }
    }

    public String describeKey() {
        return region.getRegionId()+"."+varbitId;
    }
    public TargetState getPatchState() {
        return implementation.getState(Vars.getBit(varbitId));
    }

    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String decryptBlowfish(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
