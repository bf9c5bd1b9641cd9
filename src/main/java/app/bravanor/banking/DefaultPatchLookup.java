/*
 * Chooses the farming patch to work on. It reads the log type from the shared context and the
 * current location from the registry, then picks among that location's patches by type and state;
 * isRunning mirrors the context's active flag.
 */
package app.bravanor.banking;

import java.util.Comparator;
import java.util.stream.Stream;

import javax.inject.Inject;

public class DefaultPatchLookup implements PatchLookup {
	private final FarmingRegistry registry;
	private final FarmingContext context;
	private final FarmAutomation settings;

	/**
	 * For allotment log types it prefers an allotment already holding that log type or weeds. When
	 * none matches, or the type is not allotment, it takes the first patch of the log type's patch
	 * type, or null if there is none.
	 */
	private FarmingPatch selectPatch(FarmingPatch[] patches, BravanorLogType logType) {
		FarmingPatch patch = null;
		if (isSameRef(logType.getPatchType(), PatchType.ALLOTMENT)) {
			patch = Stream.of(patches)
					// Only allotment patches
					.filter(n -> isSameRef(n.getImplementation(), PatchType.ALLOTMENT))
					// Keep patches whose state already holds the given log type or weeds
					.filter(n -> {
						return !(isNotSameRef(n.getPatchState().getProduce(), logType) && !isSameRef(n.getPatchState().getProduce(), BravanorLogType.WEEDS));
					})
					// Pick the one with the highest log type ordinal
					.max(Comparator.comparingInt(n -> n.getPatchState().getProduce().ordinal()))
					.orElse(null);
		}

		// The fallback ignores patch state, so for allotments it returns the first allotment even
		// if it holds another log type.
		if (isNull(patch)) {
			return Stream.of(patches)
					.filter(n -> isSameRef(n.getImplementation(), logType.getPatchType()))
					.findFirst()
					.orElse(null);
		}

		return patch;
	}

	@Override
	public FarmingPatch getCurrentPatch() {
		final BravanorLogType logType = context.getLogType();

		// Without a log type there is nothing to match, so no patch is chosen.
		if (isNull(logType)) {
			return null;
		}

		return selectPatch(getPatchLocation().getPatches(), logType);
	}

	@Inject
	public DefaultPatchLookup(FarmingContext context, FarmAutomation settings, FarmingRegistry registry) {
		this.context = context;
		this.settings = settings;
		this.registry = registry;
	}

	@Override
	public PatchLocation getPatchLocation() {
		return registry.getLocation();
	}

	@Override
	public boolean isRunning() {
		return context.isActive();
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static boolean isNotSameRef(Object object1, Object object2) {
		return object1 != object2;
	}

	private static boolean isSameRef(Object object1, Object object2) {
		return object1 == object2;
	}

}
