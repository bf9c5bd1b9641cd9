package app.bravanor.banking;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ClientTick;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
	name = "Harvesting crops", priority = 5,
	blocking = true,
	register = true)
public class HarvestCropsTask extends TargetObjectTask {
	private static int[] constants;
	private Player localPlayer;
	private final ExecutorService executor;
	private static String[] strings;
	private int cooldownTicks;
	private boolean paused;
	private int lastHarvestTick;
	private int lastAnimation = HarvestCropsTask.constants[0];
	private int lastInventoryTick;
	private FarmingPatch target;
	private int lastActionTick = HarvestCropsTask.constants[1];
	private final Client client;
	private int idleTicks;
	private boolean waiting;
	private boolean busy;
	
	@Subscribe
	public void onClientTick(final ClientTick tick) {
		if (isNull(this.localPlayer)) {
			return;
		}
		if (isNotSame(PatchType.fromAnimation(this.lastAnimation), PatchType.HERB)) {
			return;
		}
		if (isEqual(this.localPlayer.getAnimationFrame(), HarvestCropsTask.constants[3])) {
			final int tickCount = this.client.getTickCount();
			if (isAtMost(tickCount - this.lastActionTick, HarvestCropsTask.constants[6])
					&& isZero(this.busy ? 1 : 0)) {
				this.busy = (HarvestCropsTask.constants[3] != 0);
				return;
			}
			this.lastActionTick = tickCount;
		}
	}
	
	static {
		initConstants();
		initStrings();
	}
	
	private static String decryptString(final String s, final String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(s2.getBytes(StandardCharsets.UTF_8)), HarvestCropsTask.constants[14]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(HarvestCropsTask.constants[13], secretKeySpec);
			return new String(
					instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	@Override
	public boolean performAction(final FarmingPatch target) {
		final TileObject nearest = target.findNearest(this.client);
		if (!isZero(Inventory.isFull() ? 1 : 0) || isNull(nearest)
				|| isZero(nearest.hasAction(FarmingPatch.patchNameFilter) ? 1 : 0)) {
			return HarvestCropsTask.constants[1] != 0;
		}
		this.localPlayer = Players.getLocal();
		if (notEqual(this.localPlayer.getAnimation(), HarvestCropsTask.constants[0])
				&& isNotSame(target.getImplementation(), PatchType.HERB)) {
			return HarvestCropsTask.constants[1] != 0;
		}
		final int[] array = new int[HarvestCropsTask.constants[3]];
		array[HarvestCropsTask.constants[1]] = HarvestCropsTask.constants[4];
		final Item first = Inventory.getFirst(array);
		if (isNotNull(first)) {
			first.interact(HarvestCropsTask.strings[HarvestCropsTask.constants[1]]);
			return HarvestCropsTask.constants[3] != 0;
		}
		final int[] array2 = new int[HarvestCropsTask.constants[3]];
		array2[HarvestCropsTask.constants[1]] = HarvestCropsTask.constants[5];
		final Item first2 = Inventory.getFirst(array2);
		if (isNotNull(first2)) {
			first2.interact(HarvestCropsTask.strings[HarvestCropsTask.constants[3]]);
		}
		if (!isAtMost(nearest.distanceTo(this.localPlayer), HarvestCropsTask.constants[6])) {
			this.target = target;
			return this.interactWithTarget(target, object -> object.interact(FarmingPatch.patchNameFilter));
		}
		final PatchType implementation = target.getImplementation();
		if (isNonZero(this.busy ? 1 : 0) && isAtMost(this.client.getTickCount() - this.lastActionTick,
				HarvestCropsTask.constants[7])) {
			return HarvestCropsTask.constants[1] != 0;
		}
		final TileObject nearest2 = target.findNearest(this.client);
		if (isNull(nearest2)) {
			return HarvestCropsTask.constants[1] != 0;
		}
		this.executor.submit(() -> {
			int n;
			if (isNotSame(implementation, PatchType.ALLOTMENT) && !isSame(implementation, PatchType.HERB)) {
				n = HarvestCropsTask.constants[3];
			} else {
				n = Rand.nextInt(HarvestCropsTask.constants[9], HarvestCropsTask.constants[10]);
			}
			// Keep clicking while the player is still walking, then click a few extra times.
			do {
				nearest2.interact(HarvestCropsTask.constants[1]);
				Time.sleep(Rand.nextInt(HarvestCropsTask.constants[11], HarvestCropsTask.constants[12]));
			} while (!isZero(Players.getLocal().isMoving() ? 1 : 0));
			for (int i = HarvestCropsTask.constants[1]; isLess(i, n); ++i) {
				nearest2.interact(HarvestCropsTask.constants[1]);
				Time.sleep(Rand.nextInt(HarvestCropsTask.constants[11], HarvestCropsTask.constants[12]));
			}
		});
		this.cooldownTicks = (isSame(implementation, PatchType.ALLOTMENT)
				? HarvestCropsTask.constants[3] : HarvestCropsTask.constants[6]);
		sleep(HarvestCropsTask.constants[8]);
		this.busy = (HarvestCropsTask.constants[3] != 0);
		return HarvestCropsTask.constants[3] != 0;
	}
	
	private static boolean isNotSame(final Object o, final Object o2) {
		return o != o2;
	}
	
	private boolean isPatchReady(final Player player, final FarmingPatch farmingPatch) {
		switch (farmingPatch.getImplementation()) {
			case HERB: {
				return player.isAnimating();
			}
			case ALLOTMENT: {
				return player.isIdle();
			}
			default: {
				return HarvestCropsTask.constants[3] != 0;
			}
		}
	}
	
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	private static void initConstants() {
		(HarvestCropsTask.constants = new int[15])[0] = -" ".length();
		HarvestCropsTask.constants[1] = (0xC9 ^ 0xC5) & ~(9 ^ 5);
		HarvestCropsTask.constants[2] = ~0 & 0x7FFFFFFF;
		HarvestCropsTask.constants[3] = " ".length();
		HarvestCropsTask.constants[4] = -(~0x4C0 & 0x66CD) & (~0x100 & 0x7FFD);
		HarvestCropsTask.constants[5] = -(~0x2484 & 0x34F5) & (~0x6008 & 0x77FD);
		HarvestCropsTask.constants[6] = "   ".length();
		HarvestCropsTask.constants[7] = 0x42 ^ 0x46;
		HarvestCropsTask.constants[8] = 141 + 2 - 35 + 47 ^ 102 + 57 - 2 + 0;
		HarvestCropsTask.constants[9] = 0xBF ^ 0x98 ^ (0x42 ^ 0x60);
		HarvestCropsTask.constants[10] = 0xB6 ^ 0xB1;
		HarvestCropsTask.constants[11] = ~0x4491 & 0x45BD;
		HarvestCropsTask.constants[12] = ~0x1505 & 0x175D;
		HarvestCropsTask.constants[13] = "  ".length();
		HarvestCropsTask.constants[14] = 0x54 ^ 0x5C;
	}
	
	@Subscribe
	public void onAnimationChanged(final AnimationChanged animationChanged) {
		if (isNotSame(animationChanged.getActor(), Players.getLocal())) {
			return;
		}
		final int animation = animationChanged.getActor().getAnimation();
		if (isEqual(animation, HarvestCropsTask.constants[0])
				&& isNotNull(PatchType.fromAnimation(this.lastAnimation))) {
			this.lastHarvestTick = this.client.getTickCount();
		} else if (isNotNull(PatchType.fromAnimation(animation))) {
			this.lastActionTick = this.client.getTickCount();
		}
		this.lastAnimation = animation;
	}
	
	@Inject
	public HarvestCropsTask(final FarmAutomation taskContext, final SquireFarmerConfig squireFarmerConfig,
			final Client client, final ExecutorService executor) {
		super(taskContext, squireFarmerConfig, client, prediction -> {
			int b;
			if (isSame(prediction.getCropState(), CropState.HARVESTABLE)) {
				b = HarvestCropsTask.constants[3];
			} else {
				b = HarvestCropsTask.constants[1];
			}
			return (b & 0x1) != 0x0;
		});
		this.lastHarvestTick = HarvestCropsTask.constants[2];
		this.cooldownTicks = HarvestCropsTask.constants[3];
		this.client = client;
		this.executor = executor;
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	private static boolean isAtMost(final int n, final int n2) {
		return n <= n2;
	}
	
	@Override
	public boolean isBusy() {
		int n;
		if (isZero(Movement.shouldWalk() ? 1 : 0)) {
			n = HarvestCropsTask.constants[3];
		} else {
			n = HarvestCropsTask.constants[1];
		}
		return (n & 0x1) != 0x0;
	}
	
	private static boolean notEqual(final int n, final int n2) {
		return n != n2;
	}
	
	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}
	
	private static boolean isGreater(final int n, final int n2) {
		return n > n2;
	}
	
	private static void initStrings() {
		(HarvestCropsTask.strings = new String[HarvestCropsTask.constants[13]])[HarvestCropsTask.constants[1]] = decryptString(
				"jYw5PHaL6xY=",
				"zfvSz");
		HarvestCropsTask.strings[HarvestCropsTask.constants[3]] = decryptString("awHjh4R4mms=",
				"VHlBZ");
	}
	
	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}
	
	@Subscribe
	public void onItemContainerChanged(final ItemContainerChanged itemContainerChanged) {
		if (isNotSame(itemContainerChanged.getItemContainer(),
				this.client.getItemContainer(InventoryID.INVENTORY))) {
			return;
		}
		final int tickCount = this.client.getTickCount();
		if (isEqual(tickCount - HarvestCropsTask.constants[3], this.lastInventoryTick)
				&& isAtMost(tickCount - this.lastActionTick, HarvestCropsTask.constants[7])) {
			this.busy = (HarvestCropsTask.constants[3] != 0);
		} else if (isGreater(tickCount - this.lastInventoryTick, this.cooldownTicks)) {
			this.busy = (HarvestCropsTask.constants[1] != 0);
		}
		this.lastInventoryTick = tickCount;
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	@Subscribe
	public void onGameStateChanged(final GameStateChanged gameStateChanged) {
		this.busy = (HarvestCropsTask.constants[1] != 0);
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
}
