/*
 * Tests compost handling at the Farming Guild. It checks which bin task runs for each value of the
 * big compost bin's varbit and which items are used on the bin. It also checks how CompostSource
 * learns a patch's compost from a menu click followed by a chat message, and how patch state
 * clears it. usedOnBin runs the tasks once and keeps only the interactions aimed at the bin.
 */
package app.bravanor.banking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.ChatMessageType;
import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.MenuAction;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.MenuOptionClicked;

import org.junit.jupiter.api.Test;

import standin.World;

class CompostTest
{
	/**
	 * The same point as Region.FARMING_GUILD's spot.
	 */
	private static final WorldPoint GUILD = new WorldPoint(1238, 3726, 0);
	/**
	 * guild() ties this object to varbit 7912, and the herb patch object below to varbit 4775.
	 */
	private static final int BIN = 34631;
	private static final int HERB_PATCH = 33979;
	private static final int WEEDS = 6055;
	private static final int BUCKET = 1925;
	private static final int BOTTOMLESS = 22997;
	/**
	 * The game message that settles a pending compost click as supercompost.
	 */
	private static final String TREATED = "You treat the herb patch with supercompost.";

	/** The Farming Guild with its big compost bin in the given state and the herb patch object. */
	private static Harness guild(final int binState, final String... settings) throws Exception
	{
		// Uses GUAM as the herb seed; any trailing settings are key/value pairs.
		final Harness harness = new Harness(GUILD, Region.FARMING_GUILD, "GUAM", settings);
		World.objects.add(new TileObject(BIN, "Big Compost Bin", new WorldPoint(1240, 3730, 0), "Inspect"));
		World.objectVarbits.put(BIN, 7912);
		// Tests change the bin's state by rewriting this varbit.
		World.varbits.put(7912, binState);
		World.objectVarbits.put(HERB_PATCH, 4775);
		return harness;
	}

	/**
	 * Adds one single-count item per slot, so 28 calls make a full inventory.
	 */
	private static void carry(final int itemId, final int slots)
	{
		for (int slot = 0; slot < slots; slot++)
		{
			World.inventory.add(new Item(itemId, 1, "item " + itemId));
		}
	}

	/** The items used on the bin during one run of the tasks. */
	private static List<String> usedOnBin(final Harness harness)
	{
		// Cleared first so interactions from earlier runs do not leak into the result.
		World.interactions.clear();
		harness.runTasks();
		return World.interactions.stream().filter(done -> done.endsWith("on object " + BIN)).collect(Collectors.toList());
	}

	private static FarmingPatch herbPatch(final Harness harness)
	{
		// Patch 0 of the guild location is the one whose state the tests drive through varbit
		// 4775.
		return harness.get(FarmingRegistry.class).getLocations().get(Region.FARMING_GUILD).getPatches()[0];
	}

	private static void click(final Harness harness, final MenuAction action, final int objectId, final int itemId)
	{
		harness.eventBus.post(new MenuOptionClicked(action, objectId, itemId));
	}

	private static void message(final Harness harness, final ChatMessageType type, final String text)
	{
		harness.eventBus.post(new ChatMessage(type, text));
	}

	@Test
	void fillCompostUsesAFullInventoryOfProduceOnTheEmptyBin() throws Exception
	{
		final Harness harness = guild(0);
		carry(WEEDS, 28);
		assertEquals(List.of("use item 6055 on object " + BIN), usedOnBin(harness));
		// Compares the current task's toString text.
		assertEquals("Filling compost bin", String.valueOf(harness.plugin.getManager().getCurrentTask()));
	}

	@Test
	void fillingWaitsForAFullInventoryAndAnIdlePlayerThenGoesOnUntilNoneIsLeft() throws Exception
	{
		final Harness harness = guild(5);
		carry(WEEDS, 27);
		// 27 weeds is one short of a full inventory, so no fill starts.
		assertEquals(List.of(), usedOnBin(harness));
		carry(WEEDS, 1);
		World.player.setMoving(true);
		// The inventory is full but the player is moving, so there is still no fill.
		assertEquals(List.of(), usedOnBin(harness));
		World.player.setMoving(false);
		assertEquals(List.of("use item 6055 on object " + BIN), usedOnBin(harness));
		// Eight weeds remain after clearing 20 slots. The fill goes on, because a full inventory
		// is needed only to begin.
		World.inventory.subList(0, 20).clear();
		assertEquals(List.of("use item 6055 on object " + BIN), usedOnBin(harness));
		World.inventory.clear();
		carry(BUCKET, 1);
		// With no produce left, nothing is used on the bin.
		assertEquals(List.of(), usedOnBin(harness));
	}

	@Test
	void harvestCompostUsesABucketOnTheReadyBin() throws Exception
	{
		final Harness harness = guild(16);
		carry(BUCKET, 1);
		carry(BOTTOMLESS, 1);
		// With bottomless off, the plain bucket is used even though a bottomless one is carried.
		assertEquals(List.of("use item 1925 on object " + BIN), usedOnBin(harness));
		assertEquals("Harvesting the compost bin", String.valueOf(harness.plugin.getManager().getCurrentTask()));
	}

	@Test
	void withTheBottomlessBucketOnlyItIsUsed() throws Exception
	{
		final Harness harness = guild(16, "bottomless", "true");
		carry(BUCKET, 1);
		carry(BOTTOMLESS, 1);
		assertEquals(List.of("use item 22997 on object " + BIN), usedOnBin(harness));
		World.inventory.removeIf(item -> item.getId() == BOTTOMLESS);
		// With the bottomless setting on, the plain bucket is not used in its place.
		assertEquals(List.of(), usedOnBin(harness));
	}

	@Test
	void theBinStateFromItsVarbitPicksTheTask() throws Exception
	{
		final Harness harness = guild(0);
		carry(WEEDS, 27);
		carry(BUCKET, 1);
		// Each pair is a bin state and the item expected on the bin. State 0 uses weeds, 16 uses a
		// bucket, and 48 and 127 use nothing while compostType is plain compost.
		final int[][] expected = {{0, WEEDS}, {16, BUCKET}, {48, 0}, {127, 0}};
		for (final int[] stateAndItem : expected)
		{
			World.varbits.put(7912, stateAndItem[0]);
			assertEquals(stateAndItem[1] == 0 ? List.of() : List.of("use item " + stateAndItem[1] + " on object " + BIN),
				usedOnBin(harness), "bin state " + stateAndItem[0]);
		}
		// With SUPERCOMPOST chosen, state 48 becomes harvestable with a bucket.
		harness.configManager.setConfiguration("squirefarmer", "compostType", "SUPERCOMPOST");
		World.varbits.put(7912, 48);
		assertEquals(List.of("use item 1925 on object " + BIN), usedOnBin(harness));
	}

	@Test
	void aBinStateWithNoKnownMeaningStartsNoBinTask() throws Exception
	{
		// State 250 has no known meaning, so each bin task's run is expected to return false.
		final Harness harness = guild(250);
		carry(WEEDS, 27);
		carry(BUCKET, 1);
		for (final Class<? extends CompostBinTask> task : List.of(FillCompostTask.class, HarvestCompostTask.class, OpenCompostTask.class))
		{
			// Calls run directly, bypassing the manager, and names the task in the failure
			// message.
			assertFalse(harness.get(task).run(), task.getSimpleName());
		}
	}

	@Test
	void aCompostClickOnAPatchThenTheGameMessageSetsItsCompost() throws Exception
	{
		final Harness harness = guild(0);
		// The click carries supercompost's item id. The confirming message then records
		// SUPERCOMPOST, and hasBuffer becomes true.
		click(harness, MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, CompostMaterial.SUPERCOMPOST.getItemId());
		message(harness, ChatMessageType.GAMEMESSAGE, TREATED);
		assertEquals(CompostMaterial.SUPERCOMPOST, harness.get(CompostSource.class).getCompost(herbPatch(harness)));
		assertTrue(harness.get(FarmAutomation.class).hasBuffer(herbPatch(harness)));
	}

	@Test
	void onlyCompostSpellBucketOrPatchOptionClicksOnAPatchWait() throws Exception
	{
		final Harness harness = guild(0);
		final CompostSource source = harness.get(CompostSource.class);
		// Each row holds the menu action, object id, item id, and whether the message that follows
		// records compost. Item -1, the bottomless bucket and the patch's second option count. A
		// Guam seed (5291), a walk, or a different object do not.
		final Object[][] clicks = {
			{MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, -1, true},
			{MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, BOTTOMLESS, true},
			{MenuAction.GAME_OBJECT_SECOND_OPTION, HERB_PATCH, -1, true},
			{MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, 5291, false},
			{MenuAction.WALK, HERB_PATCH, -1, false},
			{MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, BIN + 1, -1, false},
		};
		for (final Object[] clicked : clicks)
		{
			// Cleared each round so every row starts with no compost.
			source.setCompost(herbPatch(harness), null);
			click(harness, (MenuAction) clicked[0], (int) clicked[1], (int) clicked[2]);
			// A SPAM message settles a pending click, whereas the next test shows PUBLICCHAT does
			// not.
			message(harness, ChatMessageType.SPAM, TREATED);
			assertEquals(clicked[3], source.getCompost(herbPatch(harness)) != null, clicked[0] + " with " + clicked[2]);
		}
	}

	@Test
	void onlyAGameMessageNamingTheCompostSettlesAPendingClick() throws Exception
	{
		final Harness harness = guild(0);
		// Item -1 names no compost, so the material has to come from the message text.
		click(harness, MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, -1);
		message(harness, ChatMessageType.PUBLICCHAT, TREATED);
		// A message without a compost name leaves the click pending, since the later message still
		// settles it.
		message(harness, ChatMessageType.GAMEMESSAGE, "You treat the herb patch.");
		assertNull(harness.get(CompostSource.class).getCompost(herbPatch(harness)));
		message(harness, ChatMessageType.GAMEMESSAGE, "You treat the herb patch with ultracompost.");
		assertEquals(CompostMaterial.ULTRACOMPOST, harness.get(CompostSource.class).getCompost(herbPatch(harness)));

		harness.get(CompostSource.class).setCompost(herbPatch(harness), null);
		click(harness, MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, -1);
		// The already-fertilised message also names the compost, and it sets it.
		message(harness, ChatMessageType.GAMEMESSAGE, "This herb patch has already been fertilised with ultracompost"
			+ " - the spell can't make it any more fertile.");
		assertEquals(CompostMaterial.ULTRACOMPOST, harness.get(CompostSource.class).getCompost(herbPatch(harness)));
	}

	@Test
	void aPendingClickWaitsThroughALoadingSceneAndALongWalkButNotAHopOrItsTimeout() throws Exception
	{
		final Harness harness = guild(0);
		final CompostSource source = harness.get(CompostSource.class);
		click(harness, MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, -1);
		// A LOADING state change keeps the pending click.
		harness.eventBus.post(new GameStateChanged(GameState.LOADING));
		message(harness, ChatMessageType.GAMEMESSAGE, TREATED);
		assertEquals(CompostMaterial.SUPERCOMPOST, source.getCompost(herbPatch(harness)));

		source.setCompost(herbPatch(harness), null);
		click(harness, MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, -1);
		// HOPPING drops the pending click, so the message that follows sets nothing.
		harness.eventBus.post(new GameStateChanged(GameState.HOPPING));
		message(harness, ChatMessageType.GAMEMESSAGE, TREATED);
		assertNull(source.getCompost(herbPatch(harness)));

		click(harness, MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, -1);
		// A wait of more than five seconds, as on a long walk, still settles.
		Thread.sleep(5100);
		message(harness, ChatMessageType.GAMEMESSAGE, TREATED);
		assertEquals(CompostMaterial.SUPERCOMPOST, source.getCompost(herbPatch(harness)));

		// a click older than 30 seconds has expired
		source.setCompost(herbPatch(harness), null);
		click(harness, MenuAction.WIDGET_TARGET_ON_GAME_OBJECT, HERB_PATCH, -1);
		// These real sleeps make this test take over 35 seconds.
		Thread.sleep(30100);
		message(harness, ChatMessageType.GAMEMESSAGE, TREATED);
		assertNull(source.getCompost(herbPatch(harness)));
	}

	@Test
	void aHarvestableOrDeadPatchLosesItsCompostAGrowingOneKeepsIt() throws Exception
	{
		final Harness harness = guild(0);
		final CompostSource source = harness.get(CompostSource.class);
		// Each pair is a herb varbit value and whether compost is kept: 5 keeps it, while 8 and
		// 170 clear it.
		final int[][] expected = {{5, 1}, {8, 0}, {170, 0}};
		for (final int[] stateAndKept : expected)
		{
			World.varbits.put(4775, stateAndKept[0]);
			source.setCompost(herbPatch(harness), CompostMaterial.COMPOST);
			// the hidden record separator stops the check after the patch is handled
			assertThrows(NullPointerException.class, () -> harness.get(FarmAutomation.class).checkPatchesAt(GUILD, 2));
			assertEquals(stateAndKept[1] == 1, source.getCompost(herbPatch(harness)) != null, "herb state " + stateAndKept[0]);
		}
	}
}
