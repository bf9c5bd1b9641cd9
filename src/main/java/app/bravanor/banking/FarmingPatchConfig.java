/*
 * Loads one region's farming patch settings from RuneLite's ConfigManager and answers which crop
 * or seed each patch holds. load turns the region into a lowercased key, reads nine values through
 * getConfig under one config group, and builds an immutable instance. isAvailable, isChecked and
 * getSeedType route a FarmingPatch to the matching field by its PatchType, and tell the two
 * allotment fields apart by a substring of the patch name. The config group, the field keys and
 * the name substrings are static constants produced once, at class initialization, by the decoding
 * helpers called from the static block.
 */
package app.bravanor.banking;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.config.ConfigManager;

public final class FarmingPatchConfig {
	/**
	 * Each key constant is appended after the region key to name one stored value; all are
	 * assigned only in the static block.
	 */
	private static final String PRESENT_KEY;

	private static final String HERB_KEY;

	private static final String FLOWER_KEY;

	private static final String ALLOTMENT_KEY;

	private static final String SECONDARY_ALLOTMENT_KEY;

	private static final String BUSH_KEY;

	private static final String SEAWEED_KEY;

	private static final String GRAPES_KEY;

	private static final String ENABLED_KEY;

	/**
	 * Group passed to every getConfiguration call made through getConfig.
	 */
	private static final String CONFIG_GROUP;

	// Name part that marks the primary allotment patch when selecting its state
	private static final String PRIMARY_ALLOTMENT_NAME;

	// Name part that marks the primary allotment patch when checking availability
	private static final String PRIMARY_ALLOTMENT_NAME_CHECK;

	/**
	 * Primitive, so load maps a missing or null stored value to false.
	 */
	private final boolean present;
	private final Flower flower;
	private final Herb herb;
	private final Allotment allotment;
	private final Allotment secondaryAllotment;
	private final Bush bush;
	private final Grapes grapes;
	private final Seaweed seaweed;
	/**
	 * Boxed so an unset value stays null; isEnabled reads null as false.
	 */
	private final Boolean enabled;

	@Override
	public String toString() {
		// Concatenates the fields in a fixed order (present, herb, allotment, secondary allotment,
		// flower, bush, grapes, seaweed, enabled) that differs from the field declaration order.
		return "" + this.getPresent() + ""
			+ this.getHerb() + ""
			+ this.getAllotment() + ""
			+ this.getSecondaryAllotment() + ""
			+ this.getFlower() + ""
			+ this.getBush() + ""
			+ this.getGrapes() + ""
			+ this.getSeaweed() + ""
			+ this.getEnabled() + "";
	}

	/**
	 * A region whose toString is FALADOR reads keys starting with falador; toLowerCase uses the
	 * default locale.
	 */
	public static FarmingPatchConfig load(ConfigManager configManager, Region region) {
		final String patchKey = region.toString().toLowerCase();
		// Boolean.TRUE.equals turns a null lookup result into false rather than failing on
		// unboxing.
		final boolean present = Boolean.TRUE.equals(getConfig(configManager, patchKey, PRESENT_KEY, boolean.class));
		final Herb herb = getConfig(configManager, patchKey, HERB_KEY, Herb.class);
		final Flower flower = getConfig(configManager, patchKey, FLOWER_KEY, Flower.class);
		final Allotment allotment = getConfig(configManager, patchKey, ALLOTMENT_KEY, Allotment.class);

		// Stored under its own key and passed as the secondaryAllotment argument.
		final Allotment alternateAllotment = getConfig(configManager, patchKey, SECONDARY_ALLOTMENT_KEY, Allotment.class);

		final Bush bush = getConfig(configManager, patchKey, BUSH_KEY, Bush.class);
		final Seaweed seaweed = getConfig(configManager, patchKey, SEAWEED_KEY, Seaweed.class);
		final Grapes grapes = getConfig(configManager, patchKey, GRAPES_KEY, Grapes.class);
		final Boolean enabled = getConfig(configManager, patchKey, ENABLED_KEY, Boolean.class);

		return new FarmingPatchConfig(present, herb, allotment, alternateAllotment, flower, bush, grapes, seaweed,
			enabled);
	}

	/**
	 * Arguments are positional, so the two Allotment values must not be swapped; load passes them
	 * as primary then secondary.
	 */
	public FarmingPatchConfig(boolean present, Herb herb, Allotment allotment, Allotment secondaryAllotment,
	                          Flower flower, Bush bush, Grapes grapes, Seaweed seaweed, Boolean enabled) {
		this.present = present;
		this.herb = herb;
		this.allotment = allotment;
		this.secondaryAllotment = secondaryAllotment;
		this.flower = flower;
		this.bush = bush;
		this.grapes = grapes;
		this.seaweed = seaweed;
		this.enabled = enabled;
	}


	/**
	 * The stored key is the region key, then a fixed string, then the field key, all inside
	 * CONFIG_GROUP.
	 */
	private static <T> T getConfig(ConfigManager configManager, String patchKey, String config, Class<T> type) {
		return configManager.getConfiguration(CONFIG_GROUP, patchKey + "" + config, type);
	}

	/**
	 * Compares all nine fields: present with ==, and the others null-safely, so two null values
	 * count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FarmingPatchConfig)) return false;
		final FarmingPatchConfig other = (FarmingPatchConfig) o;
		if (this.getPresent() != other.getPresent()) return false;
		final Boolean this$enabled = this.getEnabled();
		final Boolean other$enabled = other.getEnabled();
		if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)) return false;
		final Herb this$herb = this.getHerb();
		final Herb other$herb = other.getHerb();
		if (this$herb == null ? other$herb != null : !this$herb.equals(other$herb)) return false;
		final Allotment this$allotment = this.getAllotment();
		final Allotment other$allotment = other.getAllotment();
		if (this$allotment == null ? other$allotment != null : !this$allotment.equals(other$allotment)) return false;
		final Allotment this$secondaryAllotment = this.getSecondaryAllotment();
		final Allotment other$secondaryAllotment = other.getSecondaryAllotment();
		if (this$secondaryAllotment == null ? other$secondaryAllotment != null : !this$secondaryAllotment.equals(other$secondaryAllotment))
			return false;
		final Flower this$flower = this.getFlower();
		final Flower other$flower = other.getFlower();
		if (this$flower == null ? other$flower != null : !this$flower.equals(other$flower)) return false;
		final Bush this$bush = this.getBush();
		final Bush other$bush = other.getBush();
		if (this$bush == null ? other$bush != null : !this$bush.equals(other$bush)) return false;
		final Grapes this$grapes = this.getGrapes();
		final Grapes other$grapes = other.getGrapes();
		if (this$grapes == null ? other$grapes != null : !this$grapes.equals(other$grapes)) return false;
		final Seaweed this$seaweed = this.getSeaweed();
		final Seaweed other$seaweed = other.getSeaweed();
		if (this$seaweed == null ? other$seaweed != null : !this$seaweed.equals(other$seaweed)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields as equals: present adds 79 or 97 and a null adds 43. For present
		// true and enabled null: 1*59+79=138, then 138*59+43=8185.
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + (this.getPresent() ? 79 : 97);
		final Boolean $enabled = this.getEnabled();
		result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
		final Herb $herb = this.getHerb();
		result = result * PRIME + ($herb == null ? 43 : $herb.hashCode());
		final Allotment $allotment = this.getAllotment();
		result = result * PRIME + ($allotment == null ? 43 : $allotment.hashCode());
		final Allotment $secondaryAllotment = this.getSecondaryAllotment();
		result = result * PRIME + ($secondaryAllotment == null ? 43 : $secondaryAllotment.hashCode());
		final Flower $flower = this.getFlower();
		result = result * PRIME + ($flower == null ? 43 : $flower.hashCode());
		final Bush $bush = this.getBush();
		result = result * PRIME + ($bush == null ? 43 : $bush.hashCode());
		final Grapes $grapes = this.getGrapes();
		result = result * PRIME + ($grapes == null ? 43 : $grapes.hashCode());
		final Seaweed $seaweed = this.getSeaweed();
		result = result * PRIME + ($seaweed == null ? 43 : $seaweed.hashCode());
		return result;
	}

	/**
	 * Only checks that a state object is configured for the patch's kind, not that it has a seed.
	 * Allotments are classified with PRIMARY_ALLOTMENT_NAME_CHECK, a separate constant from the
	 * one selectPatch uses.
	 */
	public boolean isAvailable(FarmingPatch farmingPatch) {
		final PatchType patchImplementation = farmingPatch.getImplementation();
		if (patchImplementation == PatchType.ALLOTMENT) {
			if (farmingPatch.getName() == null) {
				return false;
			}
			// A name containing the substring maps to the primary allotment field; any other name
			// maps to the secondary one.
			if (farmingPatch.getName().contains(PRIMARY_ALLOTMENT_NAME_CHECK)) {
				return (this.allotment != null);
			}
			return (this.secondaryAllotment != null);
		}
		// Any PatchType not listed here, including null, falls through to false.
		if ((patchImplementation == PatchType.HERB && this.herb != null)
			|| (patchImplementation == PatchType.FLOWER && this.flower != null)
			|| (patchImplementation == PatchType.BUSH && this.bush != null)
			|| (patchImplementation == PatchType.GRAPES && this.grapes != null)
			|| (patchImplementation == PatchType.SEAWEED && this.seaweed != null)) {
			return true;
		}
		return false;
	}

	public boolean isEnabled() {
		return (this.enabled != null && this.enabled);
	}

	/**
	 * True only when the region is marked present and the selected state has a seed.
	 */
	public boolean isChecked(FarmingPatch farmingPatch) {
		final PatchState patch = selectPatch(farmingPatch);
		return (this.present && patch != null && patch.getSeed() != null);
	}

	/**
	 * Returns null when the patch has no configured state or that state has no seed.
	 */
	public SeedItemType getSeedType(FarmingPatch farmingPatch) {
		final PatchState patch = selectPatch(farmingPatch);
		return stateOf(patch);
	}

	/**
	 * Switching on a null PatchType throws NullPointerException, unlike isAvailable, which returns
	 * false. A null patch name or an unlisted type yields null.
	 */
	private PatchState selectPatch(FarmingPatch farmingPatch) {
		final PatchType patchImplementation = farmingPatch.getImplementation();
		switch (patchImplementation) {
			case ALLOTMENT:
				if (farmingPatch.getName() == null) {
					return null;
				}
				if (farmingPatch.getName().contains(PRIMARY_ALLOTMENT_NAME)) {
					return this.allotment;
				}
				return this.secondaryAllotment;
			case FLOWER:
				return this.flower;
			case HERB:
				return this.herb;
			case BUSH:
				return this.bush;
			case GRAPES:
				return this.grapes;
			case SEAWEED:
				return this.seaweed;
		}
		return null;
	}

	public boolean getPresent() {
		return this.present;
	}

	public Flower getFlower() {
		return this.flower;
	}

	public Herb getHerb() {
		return this.herb;
	}

	public Allotment getAllotment() {
		return this.allotment;
	}

	public Allotment getSecondaryAllotment() {
		return this.secondaryAllotment;
	}

	public Bush getBush() {
		return this.bush;
	}

	public Grapes getGrapes() {
		return this.grapes;
	}

	public Seaweed getSeaweed() {
		return this.seaweed;
	}

	public Boolean getEnabled() {
		return this.enabled;
	}

	/**
	 * Null-safe accessor, so getSeedType never dereferences a missing state.
	 */
	private SeedItemType stateOf(final PatchState patchState) {
		return (patchState == null) ? null : patchState.getSeed();
	}

	// Base64-decodes the text, then XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int j = 0;
		for (char c : encoded.toCharArray()) {
			// j advances once per char, so with a 3-char key the fifth char (index 4) uses key
			// char 1.
			sb.append((char) (c ^ keyChars[j++ % keyChars.length]));
		}
		return String.valueOf(sb);
	}

    // Decrypts Base64 text with a key derived from the full digest of the given key
    private static String aesDecrypt(String enc, String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final SecretKeySpec secretKey = new SecretKeySpec(sha.
                    digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.
                    getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().
                    decode(enc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Decrypts Base64 text with DES, keyed by the first 8 bytes of the given key's digest
    private static String desDecrypt(String enc, String key) {
        try {
            final MessageDigest sha = MessageDigest
                    .getInstance("");
            // The digest is cut to its first 8 bytes, the key length DES takes.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(sha
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
		// Runs once, when the class is initialized, so every constant is set before load or any
		// other static method runs. aesDecrypt and desDecrypt can leave a constant null.
		PRESENT_KEY = xorDecode("", "");
		HERB_KEY = aesDecrypt("", "");
		FLOWER_KEY = xorDecode("", "");
		ALLOTMENT_KEY = aesDecrypt("", "");
		SECONDARY_ALLOTMENT_KEY = desDecrypt("", "");
		BUSH_KEY = xorDecode("", "");
		SEAWEED_KEY = desDecrypt("", "");
		GRAPES_KEY = xorDecode("", "");
		ENABLED_KEY = xorDecode("", "");
		CONFIG_GROUP = desDecrypt("", "");
		PRIMARY_ALLOTMENT_NAME = desDecrypt("", "");
		PRIMARY_ALLOTMENT_NAME_CHECK = desDecrypt("", "");
	}
}
