package app.bravanor.banking;

import java.time.Duration;
import java.time.Instant;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

/**
 * Tracks the four bird-house spaces from their varps: a record of each space's value and the time
 * it took that value, so a seeded house is ready 50 minutes after it was seeded.
 */
@Singleton
public class BravanorManager
{
	private static final Duration GROWTH_TIME = Duration.ofMinutes(50);

	private final Client client;

	@Getter
	private final Map<BravanorLocation, BravaNorData> records = new EnumMap<>(BravanorLocation.class);

	@Getter
	private final Set<BravanorLocation> ignoredLocations = EnumSet.noneOf(BravanorLocation.class);

	@Inject
	public BravanorManager(final Client client)
	{
		this.client = client;
	}

	@Subscribe
	public void onGameTick(final GameTick gameTick)
	{
		final long now = Instant.now().getEpochSecond();
		for (final BravanorLocation location : BravanorLocation.values())
		{
			final int varp = client.getVarpValue(location.getVarp());
			final BravaNorData old = records.get(location);
			if (old == null || old.getVarp() != varp)
			{
				records.put(location, new BravaNorData(location, varp, now));
				ignoredLocations.remove(location);
			}
		}
	}

	public BravanorSeedStatus getSeedStatus(final BravanorLocation location)
	{
		final BravaNorData record = records.get(location);
		return record == null ? BravanorSeedStatus.UNKNOWN : BravanorSeedStatus.fromVarp(record.getVarp());
	}

	public boolean isReady(final BravanorLocation location)
	{
		return getSeedStatus(location) == BravanorSeedStatus.SEEDED
			&& records.get(location).getTimestamp() + GROWTH_TIME.toSeconds() <= Instant.now().getEpochSecond();
	}

	public int countEmptyHouses()
	{
		return (int) Stream.of(BravanorLocation.values())
			.filter(location -> getSeedStatus(location) == BravanorSeedStatus.EMPTY)
			.count();
	}

	public TileObject getTileObject(final BravanorLocation location)
	{
		return TileObjects.getNearest(object -> object.getId() == location.getObjectId());
	}

	/**
	 * The nearest space, by its object in the scene, that is not ignored and needs a visit: empty,
	 * built but not seeded, or seeded and ready. Spaces out of the scene come last, in order.
	 */
	public BravanorLocation findNearestLocation()
	{
		return Stream.of(BravanorLocation.values())
			.filter(location -> !ignoredLocations.contains(location))
			.filter(location -> getSeedStatus(location) == BravanorSeedStatus.EMPTY
				|| getSeedStatus(location) == BravanorSeedStatus.BUILT || isReady(location))
			.min(Comparator.comparingInt(this::distanceTo))
			.orElse(null);
	}

	private int distanceTo(final BravanorLocation location)
	{
		final TileObject object = getTileObject(location);
		return object == null ? Integer.MAX_VALUE : object.distanceTo(Players.getLocal());
	}
}
