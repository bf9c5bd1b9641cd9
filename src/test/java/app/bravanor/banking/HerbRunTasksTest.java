package app.bravanor.banking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

import standin.World;

class HerbRunTasksTest
{
	private static final WorldPoint BANK = new WorldPoint(2899, 3540, 0);
	/**
	 * WorldPoint's generated toString gives this exact text, so it must match the tile the move
	 * task walks to.
	 */
	private static final String TO_TROLL_STRONGHOLD = "walk to WorldPoint(x=2826, y=3694, plane=0)";
	private static final int GUAM_SEED = 5291;
	private static final int SECATEURS = 7409;
	private static final int SPORE = 21490;

	/** The player at the open bank, which holds guam seeds and magic secateurs; the run wants guam. */
	private static Harness atOpenBank(final String... settings) throws Exception
	{
		// Only Troll Stronghold is enabled, and its herb choice is guam, so the run needs guam
		// seeds.
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "GUAM", settings);
		// With the bank both open and reachable, the banking task withdraws instead of opening or
		// walking.
		World.bankOpen = true;
		World.bankReachable = true;
		World.bank.add(new Item(GUAM_SEED, 10, "Guam seed"));
		World.bank.add(new Item(SECATEURS, 1, "Magic secateurs"));
		return harness;
	}

	@Test
	void herbBankingWithdrawsTheSecateursThenTheSeeds() throws Exception
	{
		final Harness harness = atOpenBank();
		assertEquals("Banking for herb run seeds", harness.runTasks());
		// Both withdrawals are recorded only after the second pass, secateurs first. A seed
		// quantity of Integer.MAX_VALUE still leaves exactly the bank's 10 seeds in the inventory.
		harness.runTasks();
		assertEquals(List.of("withdraw 7409 x1", "withdraw 5291 x2147483647"), World.interactions);
		assertEquals(10, World.count(World.inventory, GUAM_SEED));
	}

	@Test
	void secateursCarriedWornOrNotInTheBankAreNotWithdrawn() throws Exception
	{
		// The three rounds are secateurs carried, worn, and missing from the bank. In each round
		// the bank's secateurs are removed first, and only the first two rounds add them back
		// elsewhere.
		for (final List<Item> place : List.of(World.inventory, World.equipment, World.bank))
		{
			final Harness harness = atOpenBank();
			World.bank.removeIf(item -> item.getId() == SECATEURS);
			if (place != World.bank)
			{
				place.add(new Item(SECATEURS, 1, "Magic secateurs"));
			}
			harness.runTasks();
			assertEquals(List.of("withdraw 5291 x2147483647"), World.interactions);
		}
	}

	@Test
	void aBankWithTooFewSeedsStopsThePlugin() throws Exception
	{
		final Harness harness = atOpenBank();
		// The secateurs are worn, so only the missing seeds decide the outcome. The manager stops
		// without recording any withdrawal.
		World.equipment.add(new Item(SECATEURS, 1, "Magic secateurs"));
		World.bank.removeIf(item -> item.getId() == GUAM_SEED);
		harness.runTasks();
		assertFalse(harness.plugin.getManager().isRunning());
		assertTrue(World.interactions.isEmpty());
	}

	@Test
	void aShutBankIsOpenedWhenReachableElseWalkedTo() throws Exception
	{
		final Harness harness = atOpenBank();
		World.bankOpen = false;
		harness.runTasks();
		assertEquals(List.of("open bank"), World.interactions);

		// The first pass opened the bank, so it is shut again here so that only reachability
		// changes.
		World.bankOpen = false;
		World.bankReachable = false;
		World.interactions.clear();
		harness.runTasks();
		// COMMON is part of the recorded text as the task passes it.
		assertEquals(List.of("walk to bank COMMON"), World.interactions);
	}

	@Test
	void herbBankingWaitsOnTheLoginScreenAndWhileAnimating() throws Exception
	{
		final Harness harness = atOpenBank();
		World.gameState = GameState.LOGIN_SCREEN;
		harness.runTasks();
		assertTrue(World.interactions.stream().noneMatch(done -> done.startsWith("withdraw")));

		World.gameState = GameState.LOGGED_IN;
		harness.runTasks();
		assertTrue(World.interactions.contains("withdraw 7409 x1"));

		World.interactions.clear();
		// With an animation set, even the already-withdrawn step records nothing on this pass.
		World.player.setAnimation(2282);
		harness.runTasks();
		assertTrue(World.interactions.isEmpty());
	}

	@Test
	void moveRegionWalksToTheNextLocationOnceTheSeedsAreHeld() throws Exception
	{
		// No bank flags are set here, and one seed in the inventory is enough for the run to move
		// on.
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "GUAM");
		World.add(World.inventory, GUAM_SEED, 1);
		assertEquals("Moving to next region", harness.runTasks());
		assertEquals(List.of(TO_TROLL_STRONGHOLD), World.interactions);
	}

	@Test
	void aMovingOrAnimatingPlayerIsNotSentWalking() throws Exception
	{
		for (final boolean moving : new boolean[] {true, false})
		{
			final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "GUAM");
			World.add(World.inventory, GUAM_SEED, 1);
			// The two rounds are moving with no animation, and standing still while animating.
			// Neither may start the walk.
			World.player.setMoving(moving);
			World.player.setAnimation(moving ? -1 : 2282);
			harness.runTasks();
			assertFalse(World.interactions.contains(TO_TROLL_STRONGHOLD));
		}
	}

	@Test
	void pickUpProduceLeavesTheGroundAloneWithAFullInventory() throws Exception
	{
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING");
		World.groundItems.add(new TileItem(BravanorLogType.LIMPWURT.getItemId(), BANK));
		// Twenty-eight items fill the inventory, so the limpwurt on the player's own tile is left.
		for (int slot = 0; slot < 28; slot++)
		{
			World.inventory.add(new Item(1925, 1, "Bucket"));
		}
		assertNotEquals("Picking up produce", harness.runTasks());
		assertTrue(World.interactions.isEmpty());
	}

	@Test
	void runIsTurnedOnOnlyWhenLoggedInWithEnergy() throws Exception
	{
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING");
		World.runEnabled = false;
		harness.runTasks();
		assertTrue(World.runEnabled);

		World.runEnabled = false;
		World.runEnergy = 4;
		// The list is never cleared, so the single "run on" below shows that neither the
		// low-energy pass nor the login-screen pass toggled run.
		harness.runTasks();
		World.runEnergy = 100;
		World.gameState = GameState.LOGIN_SCREEN;
		harness.runTasks();
		assertFalse(World.runEnabled);
		assertEquals(List.of("run on"), World.interactions);
	}

	@Test
	void seaweedSporesUnderwaterTakeTheTickButTheBlankActionPicksNothingUp() throws Exception
	{
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING",
			"fossil_island_underwaterSpores", "true");
		// TileItem records only actions it lists. The task takes the tick yet records nothing, so
		// it never called interact("Take").
		World.groundItems.add(new TileItem(SPORE, new WorldPoint(3733, 10272, 1), "Take"));
		assertEquals("Picking up seaweed spores", harness.runTasks());
		assertTrue(World.interactions.isEmpty());
	}

	@Test
	void sporesAreLeftWhenOutsideTheUnderwaterRegionOrNotWanted() throws Exception
	{
		final Harness elsewhere = new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING",
			"fossil_island_underwaterSpores", "true");
		World.groundItems.add(new TileItem(SPORE, BANK));
		elsewhere.runTasks();
		assertTrue(World.interactions.isEmpty());

		final Harness unwanted = new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING");
		// The same underwater tile as above, but the spore setting is left off.
		World.groundItems.add(new TileItem(SPORE, new WorldPoint(3733, 10272, 1)));
		unwanted.runTasks();
		assertTrue(World.interactions.isEmpty());
	}

	@Test
	void anIdlePlayerIsLoggedOut() throws Exception
	{
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "NOTHING", "log", "true");
		World.username = "farmer";
		World.password = "secret";
		assertEquals("Waiting logged out", harness.runTasks());
		assertEquals(List.of("log out"), World.interactions);
		assertEquals(GameState.LOGIN_SCREEN, World.gameState);
		// lets the login watcher thread that the logout started end at its next check
		World.gameState = GameState.LOGGED_IN;
	}

	@Test
	void withWorkDueThePlayerStaysAndIsLoggedBackIn() throws Exception
	{
		final Harness harness = new Harness(BANK, Region.TROLL_STRONGHOLD, "GUAM", "log", "true");
		World.add(World.inventory, GUAM_SEED, 1);
		World.username = "farmer";
		World.password = "secret";
		harness.runTasks();
		assertFalse(World.interactions.contains("log out"));

		World.gameState = GameState.LOGIN_SCREEN;
		World.username = null;
		World.password = null;
		World.interactions.clear();
		assertEquals("Waiting logged out", harness.runTasks());
		// The credentials cleared above must come back as the values set before logging out.
		assertEquals(List.of("login index 2", "key enter", "key enter"), World.interactions);
		assertEquals("farmer", World.username);
		assertEquals("secret", World.password);

		World.displayName = "Farmer";
		World.interactions.clear();
		harness.runTasks();
		assertEquals(List.of("click 382,251", "game state LOGGING_IN"), World.interactions);
	}
}
