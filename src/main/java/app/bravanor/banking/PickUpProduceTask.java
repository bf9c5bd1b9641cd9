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
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
	name = "Picking up produce",
	priority = 6,
	blocking = true
)
public class PickUpProduceTask extends FarmTask
{
	@Inject
	public PickUpProduceTask(FarmAutomation ctx, SquireFarmerConfig cfg, Client client)
	{
		super(ctx, cfg, client);
	}

	public boolean run()
	{
		if (isNonZero(Inventory.isFull() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		var limpwurt = TileItems.getAll(BravanorLogType.LIMPWURT.getItemId());

		if (isNonZero(limpwurt.isEmpty() ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		limpwurt.get(intConstants[0]).interact(decode[intConstants[0]]);
		return intConstants[1] != 0;
	}
	private static boolean isNonZero(final int value)
	{
		return value != 0;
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
				intConstants[2]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants[3], secretKeySpec);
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
		intConstants = new int[4];
		intConstants[0] = (4 + 100 - 68 + 94 ^ 56 + 132 - 186 + 166) & (179 + 57 - 86 + 39 ^ 12 + 108 - 83 + 114 ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = 23 + 84 - -66 + 0 ^ 132 + 145 - 145 + 33;
		intConstants[3] = "  ".length();
	}
}
