// Stand-in for the scripting API's Bank: items really move between the stand-in world's bank and
// inventory, and each call is recorded.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Item;
import standin.World;

public final class Bank
{
	public enum WithdrawMode
	{
		ITEM,
		NOTED
	}

	private Bank()
	{
	}

	public static boolean isOpen()
	{
		return World.bankOpen;
	}

	/** Opens the bank when one is within reach; false otherwise. */
	public static boolean open()
	{
		if (!World.bankReachable)
		{
			return false;
		}
		World.record("open bank");
		World.bankOpen = true;
		return true;
	}

	public static boolean contains(final int... ids)
	{
		return World.bank.stream().anyMatch(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static int getCount(final boolean stacks, final int id)
	{
		final int count = World.count(World.bank, id);
		return stacks ? count : Math.min(count, 1);
	}

	/**
	 * The stub works with the bank closed and ignores the mode, so a noted withdrawal adds the
	 * same id as an unnoted one. In the client the bank must be open, and a noted item has its own
	 * id.
	 */
	public static void withdraw(final int id, final int amount, final WithdrawMode mode)
	{
		World.record("withdraw " + id + " x" + amount);
		World.move(World.bank, World.inventory, id, amount);
	}

	public static void withdraw(final Predicate<Item> filter, final int amount, final WithdrawMode mode)
	{
		World.bank.stream().filter(filter).findFirst().ifPresent(item -> withdraw(item.getId(), amount, mode));
	}

	public static void withdrawAll(final int id, final WithdrawMode mode)
	{
		withdraw(id, Integer.MAX_VALUE, mode);
	}

	public static void withdrawAll(final Predicate<Item> filter, final WithdrawMode mode)
	{
		withdraw(filter, Integer.MAX_VALUE, mode);
	}

	public static void depositAll(final Predicate<Item> filter)
	{
		final List<Item> matching = World.inventory.stream().filter(filter).collect(Collectors.toList());
		for (final Item item : matching)
		{
			World.record("deposit " + item.getId() + " x" + item.getQuantity());
			World.move(World.inventory, World.bank, item.getId(), item.getQuantity());
		}
	}

	public static void depositAll(final int... ids)
	{
		depositAll(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static void depositAll(final String... names)
	{
		depositAll(item -> item.getName() != null && Arrays.asList(names).contains(item.getName()));
	}
}
