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
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

/**
 * This task is in charge of all banking related activities for birdhouses
 */
@TaskDesc(name = "Banking for bravanor stuff", priority = 10, blocking = true)
public class BravanorBankingTask extends Task
{
	private final SquireFarmer farmer;

	private static String[] strings;
	protected final BravanorManager state;
	private static int[] numbers;
	protected final SquireFarmerConfig config;

	@Override
	public boolean run()
	{
		if (!this.config.birdhouses_enabled())
		{
			return numbers[0]!=0;
		}

		// If we're not set to bird house then return false
		if (this.farmer.getActivity() != FarmerActivity.BIRD_HOUSE)
		{
			return numbers[0]!=0;
		}

		// Can't find the nearest location, lets not run
		if (this.state.findNearestLocation() == null)
		{
			return numbers[0]!=0;
		}

		// Check for any seeds
		boolean hasSeeds = Stream.of(SeedItemType.values())
				.anyMatch(seed -> Inventory.contains(seed.getItemId()));

		// Nothing to bank when no houses are empty, the required items are held and there are no seeds to deposit
		if (this.state.countEmptyHouses() == numbers[0]
				&& Inventory.getCount(numbers[2], numbers[4]) >= numbers[1] && Inventory.contains(item ->
				Stream.of(BravanorFuelType.values()).anyMatch(g -> g.getItemId() == item.getId())) && !hasSeeds)
		{
			return numbers[0]!=0;
		}

		// Open the bank, walking to the nearest one if it can't be opened yet
		if (!Bank.isOpen())
		{
			if (Bank.open())
			{
				return numbers[3]!=0;
			}

			Movement.walkTo(BankLocation.getNearestCommon());
			return numbers[3]!=0;
		}

		// Deposit any held bravanor log items first
		if (this.depositMatchingBravanorItem())
		{
			return numbers[3]!=0;
		}

		// Deposit seeds next
		if (hasSeeds)
		{
			Bank.depositAll(item ->
					Stream.of(SeedItemType.values()).anyMatch(seed -> item.getId() == seed.getItemId()));
			return numbers[3]!=0;
		}

		// Deposit items by name when the first named item is held
		if (Inventory.contains(strings[0]))
		{
			Bank.depositAll(strings[1], strings[2]);
			return numbers[3]!=0;
		}

		// Withdraw the fuel items if none are held
		if (!Inventory.contains(item ->
				Stream.of(BravanorFuelType.values()).anyMatch(g -> g.getItemId() == item.getId())))
		{
			Bank.withdrawAll(
					item -> Stream.of(BravanorFuelType.values()).anyMatch(g -> g.getItemId() == item.getId()),
					Bank.WithdrawMode.ITEM);
			return numbers[3]!=0;
		}

		// Withdraw the first required item if missing
		if (!Inventory.contains(numbers[2]))
		{
			Bank.withdraw(numbers[2], numbers[3],
					Bank.WithdrawMode.ITEM);
			return numbers[3]!=0;
		}

		// Withdraw the second required item if missing
		if (!Inventory.contains(numbers[4]))
		{
			Bank.withdraw(numbers[4], numbers[3],
					Bank.WithdrawMode.ITEM);
			return numbers[3]!=0;
		}

		// Withdraw the configured bravanor type's items, as many as there are empty houses
		final BravanorType bravanorType = this.config.bravanor_type();
		Bank.withdraw(
				item -> item.getId() == bravanorType.getLogId() || item.getId() == bravanorType.getHouseId(),
				this.state.countEmptyHouses(), Bank.WithdrawMode.ITEM);
		return numbers[3]!=0;
	}

	static
	{
		initNumbers();
		initStrings();
	}

	private boolean depositMatchingBravanorItem()
	{
		// Deposit the first log type found in the inventory
		for (final BravanorLogType logType : BravanorLogType.values())
		{
			// Covers the item id and the id following it
			if (Inventory.contains(logType.getItemId(), logType.getItemId() + numbers[3]))
			{
				Bank.depositAll(logType.getItemId(), logType.getItemId() + numbers[3]);
				return numbers[3]!=0;
			}
		}
		return numbers[0]!=0;
	}

	private static String decodeXorString(String input, final String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIdx = numbers[0];
		for (char c : input.toCharArray()) {
			result.append((char) (c ^ keyChars[keyIdx % keyChars.length]));
			keyIdx++;
		}
		return String.valueOf(result);
	}

	private static void initNumbers() {
		numbers = new int[7];
		numbers[0] = 0;
		numbers[1] = 0x24 ^ 0x26;
		numbers[2] = 1755;
		numbers[3] = "x".length();
		numbers[4] = 2347;
		numbers[5] = 3;
		numbers[6] = 8;
	}

	private static void initStrings() {
		strings = new String[numbers[5]];
		strings[numbers[0]] = decryptDes("", "");
		strings[numbers[3]] = decodeXorString("", "");
		strings[numbers[1]] = decryptDes("", "");
	}

	private static String decryptDes(final String input, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[6]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(numbers[1], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Inject
	public BravanorBankingTask(
			final SquireFarmer farmer,
			final BravanorManager state,
			final SquireFarmerConfig config) {
		this.farmer = farmer;
		this.state = state;
		this.config = config;
	}
}
