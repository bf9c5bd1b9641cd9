package app.bravanor.banking;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
	name = "Cleaning produce",
	priority = 21
)
public class CleanProduceTask extends FarmTask
{
	@Inject
	public CleanProduceTask(FarmAutomation ctx, SquireFarmerConfig cfg, Client client)
	{
		super(ctx, cfg, client);
	}

	public boolean run()
	{
		if (isNonZero(Players.getLocal().isAnimating() ? 1 : 0))
		{
			sleep(intConstants[3]);
			return intConstants[1] != 0;
		}

		final var dirtyProduce = Inventory.getFirst(item ->
		{
			var action = decode[intConstants[3]];
			return item.hasAction(given -> action.equals(given));
		});

		if (isNull(dirtyProduce))
		{
			return intConstants[1] != 0;
		}

		if (interactMatching(item ->
		{
			var action = decode[intConstants[2]];
			return item.hasAction(given -> action.equals(given));
		}))
		{
			return intConstants[2] != 0;
		}

		return intConstants[2] != 0;
	}
	private static boolean isNonZero(final int value)
	{
		return value != 0;
	}
	private static boolean isNull(final Object obj)
	{
		return obj == null;
	}

	// Base64-decodes the input and XORs it with the repeating key.
	private static String decodeXor(final String str, final String str2)
	{
		final String str3 = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = str2.toCharArray();
		int length = intConstants[1];
		for (final char c : str3.toCharArray())
		{
			sb.append((char)(c ^ charArray[length % charArray.length]));
			++length;
		}
		return String.valueOf(sb);
	}
	private static boolean isNonPositive(final int value)
	{
		return value <= 0;
	}
	private static boolean isLessThan(final int lhs, final int rhs)
	{
		return lhs < rhs;
	}

	private static String decryptCipher(final String str, final String str2)
	{
		try
		{
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
				MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)),
				"");
			final Cipher instance = Cipher.getInstance("");
			instance.init(intConstants[3], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	// Interacts with matching inventory items; returns true if at least one was used.
	public static boolean interactMatching(final Predicate<Item> filter)
	{
		var clicks = intConstants[0];
		final Iterator<Item> iterator = Inventory.getAll(filter).iterator();
		while (isNonZero(iterator.hasNext() ? 1 : 0))
		{
			iterator.next().interact(decode[intConstants[1]]);
			if (isNonPositive(clicks--))
			{
				return intConstants[2] != 0;
			}
		}
		return isLessThan(clicks, intConstants[0]) ? (intConstants[2] != 0) : (intConstants[1] != 0);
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
		decode = new String[intConstants[4]];
		decode[intConstants[1]] = decode("", "");
		decode[intConstants[2]] = decryptCipher("", "");
		decode[intConstants[3]] = decodeXor("", "");
	}

	// Decrypts a Base64 DES payload keyed by a digest of the second argument.
	private static String decode(final String str, final String str2)
	{
		try
		{
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
				MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)),
				intConstants[0]), "DES");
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
		intConstants = new int[5];
		intConstants[0] = 0xB9 ^ 0xB1;
		intConstants[1] = (0x72 ^ 0x37) & ~(0x4C ^ 0x9);
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
	}
}
