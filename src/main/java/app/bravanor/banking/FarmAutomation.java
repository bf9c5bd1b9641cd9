/*
 * Tracks farming patches and decides which patch location and which patch to work on next, what
 * tools, compost and seeds are still missing, and when each patch category will finish growing.
 * checkPatchesAt reads patch varbits near the player and writes them with a timestamp into
 * per-profile config. getPatchConfigRecord and computeStageTime turn those records into growth
 * predictions, which refreshStatuses, findPatchToHarvest and computeExpectedInventory use.
 * Per-region settings live in patchConfigs and are filled by reloadPatches, which registerHandlers
 * and onConfigChanged call. cachedPatch and cachedTarget hold the current choice until it goes
 * stale or the player leaves its region.
 */
package app.bravanor.banking;

import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.WidgetNode;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class FarmAutomation {
	/**
	 * Config group names, keys, log formats and name fragments, filled once by the static block
	 * below before any instance method can read them.
	 */
	private static final String[] STRINGS = new String[48];

	static {
		STRINGS[0] = decodeCipher("", "");
		STRINGS[1] = decodeXor("", "");
		STRINGS[2] = decodeXor("", "");
		STRINGS[3] = decodeCipher("", "");
		STRINGS[4] = decodeXor("", "");
		STRINGS[5] = decodeXor("", "");
		STRINGS[6] = decodeCipher("", "");
		STRINGS[7] = decodeDes("", "");
		STRINGS[8] = decodeXor("", "");
		STRINGS[9] = decodeXor("", "");
		STRINGS[10] = decodeCipher("", "");
		STRINGS[11] = decodeCipher("", "");
		STRINGS[12] = decodeXor("", "");
		STRINGS[13] = decodeDes("", "");
		STRINGS[14] = decodeXor("", "");
		STRINGS[15] = decodeXor("", "");
		STRINGS[16] = decodeDes("", "");
		STRINGS[17] = decodeCipher("", "");
		STRINGS[18] = decodeXor("", "");
		STRINGS[19] = decodeDes("", "");
		STRINGS[20] = decodeDes("", "");
		STRINGS[21] = decodeDes("", "");
		STRINGS[22] = decodeXor("", "");
		STRINGS[23] = decodeXor("", "");
		STRINGS[24] = decodeCipher("", "");
		STRINGS[25] = decodeXor("", "");
		STRINGS[26] = decodeDes("", "");
		STRINGS[27] = decodeDes("", "");
		STRINGS[28] = decodeDes("", "");
		STRINGS[29] = decodeDes("", "");
		STRINGS[30] = decodeCipher("", "");
		STRINGS[31] = decodeXor("", "");
		STRINGS[32] = decodeDes("", "");
		STRINGS[33] = decodeDes("", "");
		STRINGS[34] = decodeDes("", "");
		STRINGS[35] = decodeDes("", "");
		STRINGS[36] = decodeCipher("", "");
		STRINGS[37] = decodeCipher("", "");
		STRINGS[38] = decodeCipher("", "");
		STRINGS[39] = decodeCipher("", "");
		STRINGS[40] = decodeCipher("", "");
		STRINGS[41] = decodeXor("", "");
		STRINGS[42] = decodeCipher("", "");
		STRINGS[43] = decodeXor("", "");
		STRINGS[44] = decodeCipher("", "");
		STRINGS[45] = decodeXor("", "");
		STRINGS[46] = decodeXor("", "");
		STRINGS[47] = decodeXor("", "");
	}

	private static final Logger log = LoggerFactory.getLogger(FarmAutomation.class);

	private final FarmingRegistry patchRegistry;

	private final Client client;

	private final SquireFarmerConfig farmConfig;
	private final ConfigManager configManager;
	private final SquireFarmer squireFarmerApi;
	/**
	 * Written only by refreshStatuses and cleared by resetState; a category missing from the map
	 * reads as UNKNOWN through getStoredStatus.
	 */
	private final Map<PatchCategory, BravanorState> statusMap = new EnumMap<>(PatchCategory.class);
	/**
	 * Parallel to statusMap: -1 when unknown or empty, 0 when finished, otherwise the epoch second
	 * of the predicted finish.
	 */
	private final Map<PatchCategory, Long> completionTimes = new EnumMap<>(PatchCategory.class);
	private final CompostSource compostTracker;
	private final NpcDialogHighlighter actionHandler;
	/**
	 * Filled for every Region by reloadPatches; lookups before the first reload return null.
	 */
	private final Map<Region, FarmingPatchConfig> patchConfigs = new HashMap<>();

	/**
	 * Locations seen by the previous checkPatchesAt call; a different set sets selectionChanged,
	 * which allows that call to learn stage timing.
	 */
	private Collection<PatchLocation> lastSelection;
	private boolean selectionChanged;

	/**
	 * Held until isCurrentPatchStale reports it stale; findPatchToHarvest replaces it.
	 */
	private PatchLocation cachedPatch;
	private FarmingPatch cachedTarget;

	@Inject
	private FarmAutomation(final FarmingRegistry patchRegistry, final Client client, final SquireFarmerConfig farmConfig,
			final ConfigManager configManager, final SquireFarmer squireFarmerApi, final CompostSource compostTracker,
			final NpcDialogHighlighter actionHandler) {
		this.patchRegistry = patchRegistry;
		this.client = client;
		this.farmConfig = farmConfig;
		this.configManager = configManager;
		this.squireFarmerApi = squireFarmerApi;
		this.compostTracker = compostTracker;
		this.actionHandler = actionHandler;
	}

	/**
	 * Rounds baseTime down to a growth tick boundary of stageMins minutes, then moves forward by
	 * stage ticks. A stored rotation offset shifts the boundaries when the stored rotation is at
	 * least stageMins or at least 40. Example: stageMins 20, stage 2, baseTime 3700, no offset:
	 * 3700 - 100 + 2400 = 6000. With an offset of 5 minutes (300 s): 4000 - 400 + 2400 - 300 =
	 * 5700, so each boundary lands 300 s earlier.
	 */
	public long computeStageTime(int stageMins, int stage, long baseTime, final String rsProfileKey) {
			final Integer rotation = configManager.getConfiguration(STRINGS[31],
					rsProfileKey, STRINGS[32], int.class);
			final Integer rotationMinutes =
					configManager.getConfiguration(STRINGS[33], rsProfileKey,
							STRINGS[34], int.class);

			long rotationExtra = 0;

			if (Objects.nonNull(rotation) && Objects.nonNull(rotationMinutes)) {
				if (rotation >= stageMins || rotation >= 40) {
					// The offset is reduced modulo the stage length, so an offset of 25 minutes on
					// a 20 minute stage becomes 5 minutes.
					rotationExtra = rotationMinutes % stageMins * 60L;
				}
			}

			baseTime += rotationExtra;

			return baseTime - baseTime % (stageMins * 60L) + (long) stage * stageMins * 60L - rotationExtra;
	}

	/**
	 * Uses the current epoch second and the active profile key, so the result changes with time
	 * and profile.
	 */
	public long computeNextCheckTime(final int configVal, final int patchVal) {
		final long now = Instant.now().getEpochSecond();
		final String configName = configManager.getRSProfileKey();

		return computeStageTime(configVal, patchVal, now, configName);
	}

	/**
	 * Expects patchConfigs to have been loaded; an unloaded region gives a null config here.
	 */
	public boolean isPatchLocationReady(final Region region) {
		final FarmingPatchConfig state = this.getPatchConfigFor(region);
		return state.isEnabled();
	}

	public FarmingPatchConfig getPatchConfig(final PatchLocation patch) {
			return this.patchConfigs.get(Region.fromRegionId(patch.getRegionId()));
	}

	public FarmingPatchConfig getPatchConfigFor(final Region region) {
			return this.patchConfigs.get(region);
	}

	/**
	 * Picks the first patch at the current location that is not yet settled, has a seed
	 * configured, and either has its seed in the inventory or is not bare weeds at stage 0.
	 * Returns null when no location is chosen or no patch qualifies.
	 */
	private FarmingPatch findTarget() {
		final PatchLocation location = getCurrentPatchLocation();

		if (Objects.isNull(location)) {
			return null;
		}

		return Arrays.stream(location.getPatches())
				.filter((p) -> !needsAttention(p))
				.filter(this::isPlantable)
				.filter((p) -> getHerbItem(p) != null || !isWeedsReady(p))
				.findFirst()
				.orElse(null);
	}

	public FarmingPatch getCurrentPatch() {
		// Searches again when nothing is cached, when the player has left the cached patch's
		// region, or when the cached patch is now settled.
		if (Objects.isNull(cachedTarget) || !cachedTarget.getRegion().isInRegion(client) || needsAttention(cachedTarget)) {
			cachedTarget = findTarget();
		}

		return cachedTarget;
	}

	/**
	 * Returns null when no location is due or its region id maps to no Region.
	 */
	public WorldPoint getTargetLocation() {
		final PatchLocation location = this.getCurrentPatchLocation();

		if (Objects.isNull(location)) {
			return null;
		}

		final Region region = Region.fromRegionId(location.getRegionId());
		if (Objects.isNull(region)) {
			return null;
		}

		return region.getLocation();
	}

	public PatchLocation getCurrentPatchLocation() {
		// Calls findPatchToHarvest only when nothing is cached or the cached location is stale, so
		// the scan over all regions is not repeated every call.
		if (Objects.isNull(cachedPatch) || isCurrentPatchStale(cachedPatch)) {
			cachedPatch = findPatchToHarvest();
		}

		return cachedPatch;
	}

	/**
	 * True once the compost tracker has recorded compost for this patch; needsAttention uses this
	 * to treat a growing patch as done.
	 */
	public boolean hasBuffer(final FarmingPatch target) {
			return Objects.nonNull(compostTracker.getCompost(target));
	}

	/**
	 * Checks first that the text contains a fixed fragment, then tests four patterns; the second
	 * uses find (any substring) while the others must match the whole text.
	 */
	private boolean matchesAny(final String text) {
		if (!text.contains(STRINGS[0])) {
			return false;
		}

		return Pattern.compile(STRINGS[44]).matcher(text).matches() || Pattern.compile(STRINGS[45]).matcher(text).find()
				|| Pattern.compile(STRINGS[46]).matcher(text).matches() || Pattern.compile(STRINGS[47]).matcher(text).matches();
	}

	/**
	 * Starts from the tool and compost counts for the current location and subtracts every
	 * matching inventory and equipped item. Only keys still above zero are returned. Example: 2
	 * compost required and 1 carried leaves compost at 1; 1 spade required and 1 equipped leaves
	 * 0, so the spade is left out.
	 */
	public Map<ItemKey, Integer> computeMissingItems() {
		final Map<ItemKey, Integer> requiredItems = new HashMap<>(computeCompostCounts());


		final List<Item> ownedItems = new ArrayList<>();
		ownedItems.addAll(Inventory.getAll());
		ownedItems.addAll(Equipment.getAll());

		// Null slots and items with no ItemKey are skipped; items not in the required map are
		// ignored.
		for (final Item item : ownedItems) {
			if (Objects.isNull(item)) {
				continue;
			}

			final ItemKey key = ItemKey.fromItem(item);
			if (Objects.isNull(key)) {
				continue;
			}

			if (requiredItems.containsKey(key)) {
				requiredItems.put(key, requiredItems.get(key) - item.getQuantity());
			}
		}

		final Map<ItemKey, Integer> missing = new HashMap<>();

		for (final Map.Entry<ItemKey, Integer> entry : requiredItems.entrySet()) {
			if (entry.getValue() > 0) {
				missing.put(entry.getKey(), entry.getValue());
			}
		}

		return missing;
	}

	/**
	 * Adds up the seeds needed for every enabled region whose plantable patches are due now or
	 * have no prediction yet, then subtracts what the inventory already holds. Keys are item ids
	 * and values are seed counts.
	 */
	public Map<Integer, Integer> computeExpectedInventory() {
		final Map<Integer, Integer> expected = new HashMap<>();
		final long now = Instant.now().getEpochSecond();

		for (final Region region : Region.runOrder()) {
			if (!isPatchLocationReady(region)) {
				continue;
			}

			final FarmingPatchConfig patchConfig = getPatchConfigFor(region);

			for (final FarmingPatch patch : patchRegistry.getLocations().get(region).getPatches()) {
				if (!isPlantable(patch)) {
					continue;
				}

				final PatchPrediction result = computeCheckResult(patch);

				// A patch still growing, with a finish time after now, needs no seeds yet.
				if (result != null && result.getDoneEstimate() > now) {
					continue;
				}

				SeedItemType seedType = patchConfig.getSeedType(patch);

				if (Objects.isNull(seedType)) {
					continue;
				}

				// DEFAULT means the patch type's default seed from the farmer config; types
				// without a default resolve back to DEFAULT, which still reaches the put below.
				if (seedType == SeedItemType.DEFAULT) {
					seedType = getDefaultAllotmentType(patch.getImplementation());

					if (Objects.isNull(seedType)) {
						continue;
					}
				}

				expected.put(seedType.getItemId(),
						expected.getOrDefault(seedType.getItemId(), 0) + seedType.getAmount());
			}
		}

		// Fully covered entries are removed rather than left at zero or below.
		for (final Item item : Inventory.getAll()) {
			if (expected.containsKey(item.getId())) {
				final int ret = expected.get(item.getId()) - item.getQuantity();
				if (ret <= 0) {
					expected.remove(item.getId());
				} else {
					expected.put(item.getId(), ret);
				}
			}
		}

		return expected;
	}

	/**
	 * Grapes use a fixed item id. When flower and general compost are set to the same type, any
	 * item whose name matches one fragment and not another is accepted; otherwise only the
	 * configured item id is accepted. If nothing is found, a second name search runs unless this
	 * is a flower patch with its own separate compost type.
	 */
	public Item getCompostItem(final FarmingPatch patch) {
		if (patch.getImplementation() == PatchType.GRAPES) {
			return Inventory.getFirst(13421);
		}

		final CompostMaterial compostType = patch.getImplementation() == PatchType.FLOWER ? farmConfig.compostTypeFlowers() : farmConfig.compostType();

		Item required = farmConfig.compostTypeFlowers() == farmConfig.compostType() ? Inventory.getFirst((i) -> i.getName().toLowerCase().contains(STRINGS[38]) && !
				i.getName().toLowerCase().contains(STRINGS[39])) : Inventory.getFirst(compostType.getItemId());

		if (Objects.isNull(required) && (farmConfig.compostTypeFlowers() == farmConfig.compostType() || patch.getImplementation() != PatchType.FLOWER)) {
			required = Inventory.getFirst((i) -> i.getName().toLowerCase().contains(STRINGS[36]) && !
					i.getName().toLowerCase().contains(STRINGS[37]));
		}

		return required;
	}

	/**
	 * True when no location is cached. Otherwise the player must be within the region radius, and
	 * every region except the Kourend grape vine also needs a nearby NPC whose name contains a
	 * fixed fragment that the player can interact with.
	 */
	public boolean isPatchAccessible(final WorldPoint player) {
			if (Objects.isNull(cachedPatch)) {
				return true;
			}

			final Region region = Region.fromRegionId(cachedPatch.getRegionId());

			if (Objects.isNull(region)) {
				return false;
			}

			if (region.getLocation().distanceTo(player) > region.getRadius()) {
				return false;
			}

			if (region == Region.GRAPE_VINE_KOUREND) {
				return true;
			}

			final NPC protector = NPCs.getNearest(npc -> npc.getName().toLowerCase().contains(STRINGS[35]));

			if (Objects.isNull(protector)) {
				return false;
			}

		return Reachable.isInteractable(protector);
	}

	/**
	 * Stale means findPatchToHarvest should choose again. Unknown regions are stale. While the
	 * player is outside the region radius the location is kept. Inside it, the location stays
	 * current while any plantable, checked patch is not yet settled and either has a configured
	 * seed or is not bare weeds.
	 */
	public boolean isCurrentPatchStale(final PatchLocation patch) {
		final Region region = Region.fromRegionId(patch.getRegionId());

		if (Objects.isNull(region)) {
			return true;
		}

		if (client.getLocalPlayer().distanceTo(region.getLocation()) > region.getRadius()) {
			return false;
		}

		final FarmingPatchConfig farmingPatchConfig = getPatchConfigFor(region);

		for (final FarmingPatch target : patch.getPatches()) {
			if (!isPlantable(target)) {
				continue;
			}

			if (farmingPatchConfig.isChecked(target) && !needsAttention(target)) {
				if (farmingPatchConfig.getSeedType(target) != null || !isWeedsReady(target)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Builds the items needed at the current location. Spade, seed dibber and secateurs are always
	 * required, a rake only when a patch with its seed in the inventory still has weeds above
	 * stage 0, and plant cure only when a patch is diseased. Compost is counted once per crop
	 * group with an uncomposted plantable patch. A bottomless bucket replaces the general compost
	 * entry.
	 */
	private Map<ItemKey, Integer> computeCompostCounts() {
		final Map<ItemKey, Integer> required = new HashMap<>();
		final PatchLocation current = getCurrentPatchLocation();

		if (Objects.isNull(current)) {
			return required;
		}

		if (Arrays.stream(current.getPatches())
				.filter((p) -> Objects.nonNull(getHerbItem(p)))
				.anyMatch((p) -> p.getPatchState().getProduce() == BravanorLogType.WEEDS &&
						p.getPatchState().getStage() > 0)) {
			required.put(ItemKey.RAKE, 1);
		}

		required.put(ItemKey.SEED_DIBBER, 1);
		required.put(ItemKey.SECATEURS, 1);
		required.put(ItemKey.SPADE, 1);

		// Uncomposted, plantable, non-ignored patches; each compost check below reads from this
		// list.
		final List<FarmingPatch> toBeHarvestedSeeds = Arrays.stream(current.getPatches())
				.filter((p) -> !p.getImplementation().isIgnored())
				.filter((p) -> !hasBuffer(p))
				.filter(this::isPlantable)
				.collect(Collectors.toList());

		// activePatchCount is computed but not read anywhere below.
		final int activePatchCount = (int) Arrays.stream(current.getPatches())
				.filter((p) -> !p.getImplementation().isIgnored())
				.count();

		if (Arrays.stream(current.getPatches())
				.anyMatch((p) -> p.getPatchState() != null && p.getPatchState().getCropState() == CropState.DISEASED)) {
			required.put(ItemKey.PLANT_CURE, 1);
		}

		final FarmingPatchConfig state = this.getPatchConfig(current);

		// Flower compost is counted apart from the general compost type and is skipped when
		// flowers use the lunar spell.
		if (farmConfig.compostTypeFlowers() != CompostMaterial.LUNAR_SPELL && state.getFlower() != Flower.NOTHING) {
			if (toBeHarvestedSeeds.stream()
					.anyMatch((p) -> isPlantable(p) &&
							p.getImplementation() == PatchType.FLOWER)) {
				required.compute(farmConfig.compostTypeFlowers().getItemKey(), (k, v) -> {
					if (Objects.isNull(v)) {
						return 1;
					} else {
						return v + 1;
					}
				});
			}
		}

		final CompostMaterial compostType = farmConfig.compostType();

		// With the lunar spell no general compost item is needed, so the bottomless bucket step at
		// the end is skipped as well.
		if (compostType == CompostMaterial.LUNAR_SPELL) {
			return required;
		}

		if (state.getAllotment() != Allotment.NOTHING) {
			// The two allotment checks tell patches apart by a name fragment, so each half of an
			// allotment adds its own compost.
			if (toBeHarvestedSeeds.stream()
					.anyMatch((p) -> isPlantable(p) &&
							p.getImplementation() == PatchType.ALLOTMENT && p.getName().contains(STRINGS[43]))) {
				required.compute(compostType.getItemKey(), (k, v) -> {
					if (Objects.isNull(v)) {
						return 1;
					} else {
						return v + 1;
					}
				});
			}
		}

		if (state.getSecondaryAllotment() != Allotment.NOTHING) {
			if (toBeHarvestedSeeds.stream()
					.anyMatch((p) -> isPlantable(p) &&
							p.getImplementation() == PatchType.ALLOTMENT && p.getName().contains(STRINGS[42]))) {
				required.compute(compostType.getItemKey(), (k, v) -> {
					if (Objects.isNull(v)) {
						return 1;
					} else {
						return v + 1;
					}
				});
			}
		}

		if (state.getHerb() != Herb.NOTHING) {
			if (toBeHarvestedSeeds.stream()
					.anyMatch((p) -> isPlantable(p) &&
							p.getImplementation() == PatchType.HERB)) {
				required.compute(compostType.getItemKey(), (k, v) -> {
					if (Objects.isNull(v)) {
						return 1;
					} else {
						return v + 1;
					}
				});
			}
		}

		if (state.getSeaweed() != Seaweed.NOTHING) {
			if (toBeHarvestedSeeds.stream()
					.anyMatch((p) -> isPlantable(p) &&
							p.getImplementation() == PatchType.SEAWEED && p.getName().contains(STRINGS[41]))) {
				required.compute(compostType.getItemKey(), (k, v) -> {
					if (Objects.isNull(v)) {
						return 1;
					} else {
						return v + 1;
					}
				});
			}
		}

		if (state.getSeaweed() != Seaweed.NOTHING) {
			if (toBeHarvestedSeeds.stream()
					.anyMatch((p) -> isPlantable(p) &&
							p.getImplementation() == PatchType.SEAWEED && p.getName().contains(STRINGS[40]))) {
				required.compute(compostType.getItemKey(), (k, v) -> {
					if (Objects.isNull(v)) {
						return 1;
					} else {
						return v + 1;
					}
				});
			}
		}

		// Only the general compost key is removed; a separate flower compost entry stays.
		if (farmConfig.bottomless()) {
			required.put(ItemKey.BOTTOMLESS_BUCKET, 1);
			required.remove(compostType.getItemKey());
		}

		return required;
	}

	/**
	 * Maps the configured compost to an ItemKey, with a bottomless bucket taking priority and any
	 * other type falling back to plain compost.
	 */
	private ItemKey getCompostKind() {
		if (farmConfig.bottomless()) {
			return ItemKey.BOTTOMLESS_BUCKET;
		}

		switch (farmConfig.compostType()) {
			case SUPERCOMPOST:
				return ItemKey.SUPER_COMPOST;
			case ULTRACOMPOST:
				return ItemKey.ULTRA_COMPOST;
			default:
				return ItemKey.COMPOST;
		}
	}

	/**
	 * Keeps the cached patch's location while that patch is unsettled and the player is still in
	 * its region. Otherwise it walks regions in run order and returns the first enabled one with a
	 * plantable, schedulable patch that has no prediction or one already finished. Patches with no
	 * seed configured that are bare weeds are skipped.
	 */
	public PatchLocation findPatchToHarvest() {
		final long now = Instant.now().getEpochSecond();

		if (cachedTarget != null && !needsAttention(cachedTarget) && cachedTarget.getRegion().isInRegion(client)) {
			return cachedTarget.getRegion();
		}

		for (final Region region : Region.runOrder()) {
			if (!isPatchLocationReady(region)) {
				continue;
			}

			final FarmingPatchConfig patchConfig = getPatchConfigFor(region);
			final PatchLocation location = patchRegistry.getLocations().get(
					region);

			for (final FarmingPatch target : location.getPatches()) {
				if (!isPlantable(target)) {
					continue;
				}

				if (!target.getImplementation().isSchedulable()) {
					continue;
				}

				if (patchConfig.getSeedType(target) == null && isWeedsReady(target)) {
					continue;
				}

				final PatchPrediction result = this.computeCheckResult(target);

				if (!(result != null && result.getDoneEstimate() > now)) {
					return location;
				}
			}
		}

		return null;
	}

	/**
	 * Returns the seed stack only when the inventory holds at least the seed type's required
	 * amount; a smaller stack counts as missing. Grapes are looked up without checking quantity.
	 */
	public Item getHerbItem(final FarmingPatch patch) {
		if (patch.getImplementation() == PatchType.GRAPES) {
			return Inventory.getFirst(SeedItemType.GRAPES.getItemId());
		}

		SeedItemType required = getPatchConfig(patch.getRegion()).getSeedType(patch);

		if (required == null) {
			return null;
		}

		if (required == SeedItemType.DEFAULT) {
			required = getDefaultAllotmentType(patch.getImplementation());
		}

		if (required != SeedItemType.DEFAULT && required != null) {
			final Item herbItem = Inventory.getFirst(required.getItemId());
			if (herbItem != null) {
				if (herbItem.getQuantity() >= required.getAmount()) {
					return herbItem;
				}
			}
		}

		return null;
	}

	/**
	 * Clears cachedTarget and reloads region configs so no selection survives a re-register.
	 */
	public void registerHandlers(final EventBus eventBus) {
		eventBus.register(compostTracker);
		eventBus.register(actionHandler);
		this.cachedTarget = null;
		reloadPatches();
	}

	public void unregisterHandlers(final EventBus eventBus) {
		eventBus.unregister(compostTracker);
		eventBus.unregister(actionHandler);
		this.cachedTarget = null;
		reloadPatches();
	}

	private void reloadPatches() {
		this.patchConfigs.clear();

		for (final Region region : Region.values()) {
			final FarmingPatchConfig loaded = FarmingPatchConfig.load(configManager,
					region);

			this.patchConfigs.put(region, loaded);
		}
	}

	public boolean isHerbsPlanned() {
		return squireFarmerApi.getActivity() == FarmerActivity.HERBS;
	}

	/**
	 * Decides whether a state change seen between two reads of the same patch marks a growth tick
	 * whose timing can be learned. Weeds on either side, a change of produce or a non-positive
	 * stage length give false. True when a growing crop moved exactly one stage, became diseased,
	 * or became harvestable (non-renewable crops only), or when a diseased crop died.
	 */
	private boolean shouldReplant(final TargetState lastPatch, final TargetState latest) {
		final int stageMinutes = lastPatch.getStageMinutes();
		final CropState lastWatchedState = lastPatch.getCropState();
		final CropState latestState = latest.getCropState();
		final BravanorLogType type = lastPatch.getProduce();

		if (type == BravanorLogType.WEEDS || latest.getProduce() == BravanorLogType.WEEDS || latest.getProduce() != type || stageMinutes <= 0) {
			return false;
		}

		if (lastWatchedState == CropState.GROWING) {
			if (latestState == CropState.GROWING && latest.getStage() - lastPatch.getStage() == 1 || latestState == CropState.DISEASED) {
				log.debug(STRINGS[22]);

				return true;
			}

			if (latestState == CropState.HARVESTABLE && !type.getPatchType().isRenewable()) {
				log.debug(STRINGS[23]);

				return true;
			}
		}

		if (lastWatchedState == CropState.DISEASED && latestState == CropState.DEAD) {
			log.debug(STRINGS[24]);

			return true;
		}

		return false;
	}

	/**
	 * Only changes in one config group reload the region settings.
	 */
	@Subscribe
	public void onConfigChanged(final ConfigChanged configChanged) {
		if (!configChanged.getGroup().equals(STRINGS[1])) {
			return;
		}

		reloadPatches();
	}

	/**
	 * Clears the cached statuses and the last selection, so the next checkPatchesAt treats the
	 * locations it sees as newly changed.
	 */
	public void resetState() {
		this.statusMap.clear();
		this.completionTimes.clear();

		this.lastSelection = null;
		refreshStatuses();
	}

	/**
	 * Reads every patch at the locations around playerLoc and stores its varbit value with the
	 * current epoch second in profile config. Returns true and refreshes statuses when anything
	 * was written. When a value changed right after the selection changed and the interval is
	 * above one tick, the observed transition is used to record the stage length and minute offset
	 * that computeStageTime uses later.
	 */
	public boolean checkPatchesAt(final WorldPoint playerLoc, final int configuredTargetCheckIntervalTicks) {
		boolean shouldTriggerUpdate = false;

		// Only proceed while every open interface uses modal mode 1
		for (final WidgetNode widgetNode : client.getComponentTable()) {
			if (widgetNode.getModalMode() != 1) {
				return false;
			}
		}

		// Varbit 5557 is mirrored into profile config whenever its value differs from the stored
		// one.
		final String varbitValue = Integer.toString(client.getVarbitValue(5557));
		if (!varbitValue.equals(configManager.getRSProfileConfiguration(STRINGS[2],
				STRINGS[3]))) {
			configManager.setRSProfileConfiguration(STRINGS[4], STRINGS[5], varbitValue);
			shouldTriggerUpdate = true;
		}

		final Collection<PatchLocation> selection = this.patchRegistry.getLocationsAt(playerLoc);

		if (!selection.equals(lastSelection)) {
			selectionChanged = true;
			log.debug(STRINGS[6], selection, client.getTickCount());
		}

		for (final PatchLocation location : selection) {
			final long now = Instant.now().getEpochSecond();

			// Each stored record holds the varbit value and the epoch second it was read, split on
			// a separator.
			for (final FarmingPatch instance : location.getPatches()) {
				final int varb = instance.getVarbitId();
				final String key = instance.describeKey();
				final String value = Integer.toString(client.getVarbitValue(varb));
				final String stored = configManager.getRSProfileConfiguration(STRINGS[7], key);
				final TargetState currentState = instance.getImplementation().getState(client.getVarbitValue(varb));

				if (Objects.isNull(currentState)) {
					continue;
				}

				if (Objects.nonNull(stored)) {
					final String[] parts = stored.split(STRINGS[8]);
					if (parts.length == 2) {
						if (parts[0].equals(value)) {
							long lastCheck = 0;

							try {
								lastCheck = Long.parseLong(parts[1]);
							} catch (final NumberFormatException exception) {
								// an unreadable time is treated as never checked
							}

							// An unchanged value read within the last five minutes is not written
							// again.
							if (lastCheck + 5 * 60L > now &&
									now + 30 * 60 / 60L > lastCheck) {
								continue;
							}
						} else if (selectionChanged && configuredTargetCheckIntervalTicks > 1) {
							final TargetState oldState = instance.getImplementation().getState(Integer.parseInt(parts[0]));

							if (Objects.isNull(oldState)) {
								continue;
							}

							final int stageMinutes = oldState.getStageMinutes();

							if (shouldReplant(oldState, currentState)) {
								final Integer replantationInterval = configManager.getRSProfileConfiguration(STRINGS[9],
										STRINGS[10],
										int.class);
								final Integer rotationMinutes = configManager.getRSProfileConfiguration(STRINGS[11],
										STRINGS[12],
										int.class);
								// Minutes left until the next stage boundary, counted from the
								// epoch. Example: stageMinutes 20 and epoch minute 1005 give |5 -
								// 20| = 15; at minute 1000 the result is 20, so it runs from 1 to
								// stageMinutes.
								final int offsetMinutes = (int) Math.abs(Instant.now().getEpochSecond() / 60L % stageMinutes - stageMinutes);

								log.debug(STRINGS[13], offsetMinutes, stageMinutes);

								// Logs an error when a stored rotation disagrees with the offset
								// seen now; the values are still stored below.
								if (Objects.nonNull(rotationMinutes) && rotationMinutes != 0 && offsetMinutes != rotationMinutes % stageMinutes) {
									log.error(STRINGS[14], offsetMinutes, rotationMinutes, rotationMinutes % stageMinutes, client.getLocalPlayer().getWorldLocation());
								}

								// A new rotation is stored only when none exists yet or this
								// crop's stage is at least as long, so a longer stage length is
								// never overwritten by a shorter one.
								if (replantationInterval == null || stageMinutes >= replantationInterval) {
									log.debug(STRINGS[15], stageMinutes);

									configManager.setRSProfileConfiguration(STRINGS[16], STRINGS[17],
											stageMinutes);
									configManager.setRSProfileConfiguration(STRINGS[18], STRINGS[19],
											offsetMinutes);
								}
							}
						} else {
							log.debug(STRINGS[20], selectionChanged, configuredTargetCheckIntervalTicks);
						}
					}
				}

				// A dead or harvestable patch no longer has compost or protection, so both
				// trackers are reset for it.
				if (currentState.getCropState() == CropState.DEAD ||
						currentState.getCropState() == CropState.HARVESTABLE) {
					compostTracker.setCompost(instance, null);
					actionHandler.setProtected(instance, false);
				}

				final String record = value + "" + now;
				configManager.setRSProfileConfiguration(STRINGS[21], key, record);
				shouldTriggerUpdate = true;
			}
		}

		// Reset after the loop, so a timing update happens only on the first call after the
		// selection changes.
		selectionChanged = false;
		lastSelection = selection;

		if (shouldTriggerUpdate) {
			refreshStatuses();
		}

		return shouldTriggerUpdate;
	}

	/**
	 * For each category, the finish time used is the latest prediction among its patches, so
	 * COMPLETED means all of them are done. Predictions with a negative produce item id are
	 * ignored. Weeds and scarecrows count as empty. No usable prediction gives UNKNOWN with -1,
	 * only empty patches give EMPTY with -1, a past time gives COMPLETED with 0, and a future time
	 * gives IN_PROGRESS with that time.
	 */
	private void refreshStatuses() {
		for (final Map.Entry<PatchCategory, Set<FarmingPatch>> e : patchRegistry.getPatchesByCategory()
				.entrySet()) {
			BravanorState state;
			long soonest = 0;
			boolean unknown = true;
			boolean allEmpty = true;

			for (final FarmingPatch target : e.getValue()) {
				final PatchPrediction check = computeCheckResult(target);

				if (Objects.nonNull(check)) {
					if (check.getProduce().getItemId() < 0) {
						continue;
					}

					unknown = false;
					if (check.getProduce() != BravanorLogType.WEEDS && check.getProduce() != BravanorLogType.SCARECROW) {
						allEmpty = false;
						soonest = Math.max(soonest, check.getDoneEstimate());
					}
				}
			}

			long completion;

			if (unknown) {
				state = BravanorState.UNKNOWN;
				completion = -1;
			} else if (allEmpty) {
				state = BravanorState.EMPTY;
				completion = -1;
			} else if (soonest <= Instant.now().getEpochSecond()) {
				state = BravanorState.COMPLETED;
				completion = 0;
			} else {
				state = BravanorState.IN_PROGRESS;
				completion = soonest;
			}

			statusMap.put(e.getKey(), state);
			completionTimes.put(e.getKey(), completion);
		}
	}

	/**
	 * Recomputes every category first, which reads config for every patch; getStoredStatus avoids
	 * that cost.
	 */
	public BravanorState getStatus(final PatchCategory category) {
		refreshStatuses();
		return getStoredStatus(category);
	}

	public BravanorState getStoredStatus(final PatchCategory category) {
		final BravanorState state = statusMap.get(category);

		if (state == null) {
			return BravanorState.UNKNOWN;
		}

		return state;
	}

	/**
	 * Grapes always count as plantable. Other patches need a configured seed, with DEFAULT
	 * resolved to the patch type's default; unresolvable types are not plantable.
	 */
	private boolean isPlantable(final FarmingPatch patch) {
		if (patch.getImplementation() == PatchType.GRAPES) {
			return true;
		}

		SeedItemType required = getPatchConfig(patch.getRegion()).getSeedType(patch);

		if (required == null) {
			return false;
		}

		if (required == SeedItemType.DEFAULT) {
			required = getDefaultAllotmentType(patch.getImplementation());
		}

		return required != SeedItemType.DEFAULT && required != null;
	}

	/**
	 * True for a non-ignored patch showing weeds at stage 0.
	 */
	private boolean isWeedsReady(final FarmingPatch watchedPatch) {
		final TargetState state = watchedPatch.getPatchState();
		return !watchedPatch.getImplementation().isIgnored() &&
				state.getProduce() == BravanorLogType.WEEDS && state.getStage() == 0;
	}

	/**
	 * Rebuilds a prediction from the stored record. Null when no record exists, the time is
	 * missing or not positive, or the stored value maps to no state. Example with a 20 minute
	 * stage, stage 1 of 4, checked at 3700 and now 7300: both times round to 3600 and 7200, which
	 * is three ticks; the finish estimate is computeStageTime(20, 2, 3600) = 6000, and stage 1 + 3
	 * = 4 is capped at 3.
	 */
	@Nullable
	public PatchPrediction getPatchConfigRecord(final FarmingPatch patch, final String rsProfileKey) {
		final long now = Instant.now().getEpochSecond();
		// This setting is compared as the text of the ON ordinal, not read as a boolean.
		final boolean rapid = Integer.toString(OnOff.ON.ordinal())
				.equals(
						configManager.getConfiguration(STRINGS[25], rsProfileKey,
								STRINGS[26]));
		final boolean enchanted = Boolean.TRUE.equals(configManager.getConfiguration(STRINGS[27], rsProfileKey,
				STRINGS[28], Boolean.class));
		final String key = patch.describeKey();
		final String oldVal = configManager.getConfiguration(STRINGS[29], rsProfileKey,
				key);

		if (Objects.isNull(oldVal)) {
			return null;
		}

		int lastConfigVal = 0;
		long lastCheck = 0L;
		final String[] sp = oldVal.split(STRINGS[30]);

		if (sp.length == 2) {
			try {
				lastConfigVal = Integer.parseInt(sp[0]);
				lastCheck = Long.parseLong(sp[1]);
			} catch (final NumberFormatException e) {
				// unparsable parts keep their defaults
			}
		}

		if (lastCheck <= 0) {
			return null;
		}

		final TargetState oldState = patch.getImplementation().getState(lastConfigVal);

		if (Objects.isNull(oldState)) {
			return null;
		}

		int maxBeforeEmpty = oldState.getStage();
		int maxVariations = oldState.getStageCount();
		int producePeriod = oldState.getStageMinutes();

		// With this setting on, weeds are treated as one stage with no growth time, so their
		// finish estimate stays 0.
		if (rapid) {
			if (oldState.getProduce() == BravanorLogType.WEEDS) {
				maxBeforeEmpty = 0;
				maxVariations = 1;
				producePeriod = 0;
			}
		}

		if (enchanted) {
			// Integer division; a stage shorter than 5 minutes becomes 0 and gets no finish
			// estimate.
			producePeriod /= 5;
		}

		long emptyDate = 0;

		// A zero stage length leaves the finish estimate at 0 and the stage as stored.
		if (producePeriod > 0) {
			final long nowR = computeStageTime(producePeriod, 0, now, rsProfileKey);
			final long oldR = computeStageTime(producePeriod, 0, lastCheck, rsProfileKey);
			final int diffVariants = (int) (nowR - oldR) / (producePeriod * 60);
			emptyDate = computeStageTime(producePeriod, maxVariations - 1 - maxBeforeEmpty, oldR, rsProfileKey);
			maxBeforeEmpty += diffVariants;
			if (maxBeforeEmpty >= maxVariations) {
				maxBeforeEmpty = maxVariations - 1;
			}
		}

		return new PatchPrediction(oldState.getProduce(), oldState.getCropState(), emptyDate, maxBeforeEmpty, maxVariations);
	}

	/**
	 * True means the patch is not to be worked: its config is missing, it is ignored, unchecked or
	 * unavailable, a bush sits at stage 0 with a non-weed produce, or it is growing non-weeds that
	 * are grapes or already composted. Every other state of a checked, available patch gives
	 * false, so it still needs work.
	 */
	private boolean needsAttention(final FarmingPatch patch) {
		final FarmingPatchConfig farmingPatchConfig = getPatchConfig(patch.getRegion());
		if (Objects.isNull(farmingPatchConfig)) {
			return true;
		}

		final TargetState patchStatus = patch.getPatchState();
		if (!patch.getImplementation().isIgnored() && farmingPatchConfig.isChecked(patch) &&
				farmingPatchConfig.isAvailable(patch)) {
			if (patch.getImplementation() == PatchType.BUSH) {
				if (patchStatus.getStage() == 0 && patchStatus.getProduce() != BravanorLogType.WEEDS) {
					return true;
				}
			}

			return (patchStatus.getCropState() == CropState.GROWING &&
					(patchStatus.getProduce() == BravanorLogType.GRAPE || hasBuffer(patch)) &&
					patchStatus.getProduce() != BravanorLogType.WEEDS);
		}

		return true;
	}

	/**
	 * Allotment, herb, flower and bush use their configured default seed; every other type returns
	 * DEFAULT, which callers treat as not plantable.
	 */
	private SeedItemType getDefaultAllotmentType(final PatchType patch) {
		switch (patch) {
			case ALLOTMENT:
				return farmConfig.defaultAllotment().getSeed();
			case HERB:
				return farmConfig.defaultHerb().getSeed();
			case FLOWER:
				return farmConfig.defaultFlower().getSeed();
			case BUSH:
				return farmConfig.defaultBush().getSeed();
			default:
				return SeedItemType.DEFAULT;
		}
	}

	/**
	 * Uses the active profile key, so predictions follow the profile currently logged in.
	 */
	public PatchPrediction computeCheckResult(final FarmingPatch patch) {
		return getPatchConfigRecord(patch, configManager.getRSProfileKey());
	}

	/**
	 * -1 means the category has not been computed yet or has no growing crop.
	 */
	public long getCompletionTime(final PatchCategory category) {
		final Long target = completionTimes.get(category);

		if (target == null) {
			return -1;
		}

		return target;
	}

	/**
	 * Only game and spam messages are parsed; a recognized compost message is recorded against the
	 * currently cached target patch.
	 */
	@Subscribe
	public void onChatMessage(final ChatMessage event) {
		if (!(event.getType() == ChatMessageType.GAMEMESSAGE || event.getType() == ChatMessageType.SPAM)) {
			return;
		}

		final CompostMaterial key = CompostSource.parseMessage(event.getMessage());
		if (key == null) {
			return;
		}

		compostTracker.setCompost(cachedTarget, key);
	}

	/**
	 * Hashes the key text into a secret key, Base64-decodes the data and decrypts it as UTF-8. Any
	 * failure prints the stack trace and yields null instead of throwing.
	 */
	private static String decodeCipher(final String data, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Like decodeCipher, but the key is the hash cut to its first 8 bytes as DES requires.
	 */
	private static String decodeDes(final String data, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the data to text, then XORs each character with the key characters in turn,
	 * starting over at the first key character when the key runs out.
	 */
	private static String decodeXor(String data, final String key) {
		data = new String(Base64.getDecoder()
				.decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder builder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;

		for (final char c : data.toCharArray()) {
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}

		return String.valueOf(builder);
	}

}
