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
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
	name = "Moving to next region",
	priority = 25,
	blocking = true
)
public class MoveRegionTask extends FarmTask
{
	@Inject
	public MoveRegionTask(FarmAutomation ctx, SquireFarmerConfig cfg, Client client)
	{
		super(ctx, cfg, client);
	}

	public boolean run()
	{
		var player = Players.getLocal();
		if (!isNotNull(player) || isNonZero(player.isAnimating() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		var targetLocation = farmAutomation.getTargetLocation();
		var localLocation = player.getWorldLocation();

		if (!isNotNull(targetLocation) || isNonZero(farmAutomation.isPatchAccessible(localLocation) ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		if (isZero(Movement.shouldWalk() ? 1 : 0))
		{
			var item = Inventory.getFirst(intConstants[2]);

			if (isNotNull(item))
			{
				var action = decode[intConstants[0]];
				item.interact(action);
			}
			return intConstants[1] != 0;
		}

		Movement.walkTo(targetLocation);
		return intConstants[1] != 0;
	}

	private static boolean isNotNull(final Object obj)
	{
		return obj != null;
	}
	private static boolean isNonZero(final int value)
	{
		return value != 0;
	}
	private static boolean isZero(final int value)
	{
		return value == 0;
	}

	private static String[] decode;

	private static int[] intConstants;

	static
	{
		initIntConstants();
		initDecode();
	}

	private static void initDecode()
	{
		decode = new String[intConstants[1]];
		decode[intConstants[0]] = decode("", "");
	}

	// Decrypts a Base64 DES payload keyed by a digest of the second argument.
	private static String decode(final String str, final String str2)
	{
		try
		{
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
				MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)),
				intConstants[3]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants[4], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static void initIntConstants()
	{
		intConstants = new int[5];
		intConstants[0] = "  ".length() & ~"  ".length();
		intConstants[1] = " ".length();
		intConstants[2] = -(~0x47E4 & 0x5FFD) & (~0x6042 & 0x7FDF);
		intConstants[3] = 59 + 48 - 105 + 145 ^ 28 + 60 - 62 + 129;
		intConstants[4] = "  ".length();
	}
}
