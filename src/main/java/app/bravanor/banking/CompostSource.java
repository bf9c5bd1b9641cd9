package app.bravanor.banking;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.client.eventbus.Subscribe;

/**
 * Tracks the compost put on each patch. A click on a patch (a compost item or the spell used on it,
 * or one of its options such as inspecting it) waits as a pending compost until the game's message
 * names the compost.
 */
@Singleton
public class CompostSource
{
	private static final Duration PENDING_TIMEOUT = Duration.ofSeconds(30);

	private static final int BOTTOMLESS_BUCKET_FILLED = 22997;

	private final Client client;
	private final FarmingRegistry registry;
	private final Map<FarmingPatch, CompostMaterial> compost = new HashMap<>();
	private final Map<FarmingPatch, PendingCompost> pending = new HashMap<>();

	@Inject
	public CompostSource(final Client client, final FarmingRegistry registry)
	{
		this.client = client;
		this.registry = registry;
	}

	public CompostMaterial getCompost(final FarmingPatch patch)
	{
		return compost.get(patch);
	}

	public void setCompost(final FarmingPatch patch, final CompostMaterial material)
	{
		if (material == null)
		{
			compost.remove(patch);
		}
		else
		{
			compost.put(patch, material);
		}
	}

	/**
	 * The compost that a game message says a patch was treated, or is already fertilised, with; or null.
	 */
	public static CompostMaterial parseMessage(final String message)
	{
		final String text = message.toLowerCase();
		if (!text.contains("treat") && !text.contains("fertilised"))
		{
			return null;
		}
		if (text.contains("with ultracompost"))
		{
			return CompostMaterial.ULTRACOMPOST;
		}
		if (text.contains("with supercompost"))
		{
			return CompostMaterial.SUPERCOMPOST;
		}
		if (text.contains("with compost"))
		{
			return CompostMaterial.COMPOST;
		}
		return null;
	}

	@Subscribe
	public void onMenuOptionClicked(final MenuOptionClicked event)
	{
		switch (EnumSwitchMaps.MENU_ACTION[event.getMenuAction().ordinal()])
		{
			case 1:
				final int itemId = event.getItemId();
				if (itemId != -1 && itemId != BOTTOMLESS_BUCKET_FILLED
					&& Arrays.stream(CompostMaterial.values()).noneMatch(m -> m.getItemId() == itemId))
				{
					return;
				}
				// a compost item, the bucket or the spell: fall through
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				final FarmingPatch patch = findPatch(event.getId());
				if (patch != null)
				{
					final WorldPoint location = client.getLocalPlayer().getWorldLocation();
					pending.put(patch, new PendingCompost(Instant.now().plus(PENDING_TIMEOUT), location, patch));
				}
				break;
			default:
				break;
		}
	}

	@Subscribe
	public void onChatMessage(final ChatMessage event)
	{
		if (event.getType() != ChatMessageType.GAMEMESSAGE && event.getType() != ChatMessageType.SPAM)
		{
			return;
		}

		final CompostMaterial material = parseMessage(event.getMessage());
		if (material == null)
		{
			return;
		}

		final Instant now = Instant.now();
		for (final PendingCompost click : pending.values())
		{
			if (click.getTimeout().isAfter(now))
			{
				setCompost(click.getFarmingPatch(), material);
			}
		}
		pending.clear();
	}

	@Subscribe
	public void onGameStateChanged(final GameStateChanged event)
	{
		switch (EnumSwitchMaps.GAME_STATE[event.getGameState().ordinal()])
		{
			case 1:
			case 2:
				// logged in, or the scene loads while the player walks to the patch: the clicks still wait
				break;
			default:
				// logging out, hopping or a lost connection: the clicks are gone
				pending.clear();
				break;
		}
	}

	private FarmingPatch findPatch(final int objectId)
	{
		final int varbitId = client.getObjectDefinition(objectId).getVarbitId();
		for (final PatchLocation location : registry.getLocationsAt(client.getLocalPlayer().getWorldLocation()))
		{
			for (final FarmingPatch patch : location.getPatches())
			{
				if (patch.getVarbitId() == varbitId)
				{
					return patch;
				}
			}
		}
		return null;
	}
}
