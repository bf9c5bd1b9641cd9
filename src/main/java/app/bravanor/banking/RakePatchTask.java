package app.bravanor.banking;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Vars;

@TaskDesc(
	name = "Raking the current patch",
	priority = 10
)
public class RakePatchTask extends TargetObjectTask
{
	@Inject
	public RakePatchTask(FarmAutomation ctx, SquireFarmerConfig cfg, Client client)
	{
		super(ctx, cfg, client,
			BravanorLogType.WEEDS
		);
	}

	@Override
	public boolean performAction(FarmingPatch patch)
	{
		var stage = Vars.getBit(intConstants8[0]);
		if (isNonZero(stage))
		{
			return intConstants8[1] != 0;
		}

		sleep(intConstants8[2]);

		return interactWithTarget(patch, object ->
		{
			var action = decode[intConstants8[1]];
			object.interact(given -> action.equals(given));
		});
	}
	private static boolean isNonZero(final int value)
	{
		return value != 0;
	}

	private static String[] decode;

	private static int[] intConstants8;

	static
	{
		initIntConstants8();
		initDecode();
	}

	private static void initDecode()
	{
		decode = new String[intConstants8[3]];
		decode[intConstants8[1]] = decode("", "");
	}

	// Decrypts a Base64 DES payload keyed by a digest of the second argument.
	private static String decode(final String str, final String str2)
	{
		try
		{
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
				MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)),
				intConstants8[4]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants8[5], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static void initIntConstants8()
	{
		intConstants8 = new int[6];
		intConstants8[0] = -(~0x1038 & 0x3A79) & (~0xA & 0x3FFF);
		intConstants8[1] = (177 + 141 - 244 + 128 ^ 34 + 116 - 85 + 67) & (35 + 169 - 23 + 46 ^ 95 + 172 - 109 + 15 ^ -" ".length());
		intConstants8[2] = 157 + 87 - 158 + 73 ^ 111 + 26 - 5 + 23;
		intConstants8[3] = " ".length();
		intConstants8[4] = 0x95 ^ 0xA4 ^ (0xBA ^ 0x83);
		intConstants8[5] = "  ".length();
	}
}
