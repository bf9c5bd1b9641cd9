/*
 * Builds static lookup data at class load: two fixed codes, 125 and 126, the set of known patch
 * types, and the unmodifiable set of item IDs of log types that pass the filter below.
 */
package app.bravanor.banking;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CompostRegistry
{
	public static final Set<Integer> compostTypeCodes;

	public static final int FIRST_CODE;

	public static final int SECOND_CODE;

	public static final Set<PatchType> knownPatches;

	private static int[] constants;

	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}

	private static void initIntTable() {
		(constants = new int[4])[0] = " ".length();
		CompostRegistry.constants[1] = 0;
		CompostRegistry.constants[2] = 125;
		CompostRegistry.constants[3] = 126;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	static {
		initIntTable();
		FIRST_CODE = CompostRegistry.constants[2];
		SECOND_CODE = CompostRegistry.constants[3];
		// knownPatches must be assigned before the stream runs, since the filter reads it eagerly
		// within this same static block.
		knownPatches = new CompostPatchSet();
		// keeps the types whose patch is known, plus weeds
		compostTypeCodes = Stream.of(BravanorLogType.values()).filter(o -> {
			int n;
			if (isZero(CompostRegistry.knownPatches.contains(o.getPatchType()) ? 1 : 0) && !isSame(o, BravanorLogType.WEEDS)) {
				n = CompostRegistry.constants[1];
			}
			else {
				n = CompostRegistry.constants[0];
			}
			// n is 1 when a type is kept and 0 otherwise, so n & 1 turns it back into a boolean;
			// item IDs shared by several types collapse into one set entry.
			return (n & " ".length()) != "".length();
		}).map(BravanorLogType::getItemId).collect(Collectors.toUnmodifiableSet());
	}
}
