/*
 * Immutable value pairing a BravanorLocation with an int varp and a timestamp, compared and hashed
 * on all three fields. The static block fills the constants table before any instance exists, and
 * equals and hashCode read their results from it: entry 0 is 1 (true) and entry 1 is 0 (false).
 */
package app.bravanor.banking;

public final class BravaNorData
{
	private final long timestamp;

	private final BravanorLocation space;

	private static int[] constants;

	private final int varp;

	static {
		initIntTable();
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public int getVarp() {
		return this.varp;
	}

	private static boolean notEquals(final int n, final int n2) {
		return n != n2;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	/**
	 * Three-way compare in the manner of Long.compare: " ".length() is 1 and "".length() is 0, so
	 * 3 vs 5 gives -1, equal values give 0 and a larger first value gives 1.
	 */
	private static int compareLong(long n, long n2) {
		if (n < n2) {
			return -" ".length();
		}
		if (n == n2) {
			return "".length();
		}
		return " ".length();
	}

	@Override
	public boolean equals(final Object o) {
		if (isSame(o, this)) {
			return constants[0] != 0;
		}
		// instanceof is false for null, so a null argument returns false here before the cast is
		// reached.
		if (isZero(o instanceof BravaNorData ? 1 : 0)) {
			return constants[1] != 0;
		}
		final BravaNorData bravaNorData = (BravaNorData)o;
		if (notEquals(this.getVarp(), bravaNorData.getVarp())) {
			return constants[1] != 0;
		}
		if (isNonZero(compareLong(this.getTimestamp(), bravaNorData.getTimestamp()))) {
			return constants[1] != 0;
		}
		final BravanorLocation space = this.getSpace();
		final BravanorLocation space2 = bravaNorData.getSpace();
		// Two null spaces count as equal; a non-null space defers to BravanorLocation.equals.
		if (isNull(space)) {
			if (isNotNull(space2)) {
				return constants[1] != 0;
			}
		}
		else if (isZero(space.equals(space2) ? 1 : 0)) {
			return constants[1] != 0;
		}
		return constants[0] != 0;
	}

	@Override
	public String toString() {
		return "BravaNorData(space=" + this.getSpace() + ", varp=" + this.getVarp() + ", timestamp=" + this.getTimestamp() + ")";
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	public BravaNorData(final BravanorLocation space, final int varp, final long timestamp) {
		this.space = space;
		this.varp = varp;
		this.timestamp = timestamp;
	}

	@Override
	public int hashCode() {
		// Seeded with 59, folding in varp, the timestamp's two 32-bit halves XORed together, then
		// the space hash or 43 when space is null; e.g. varp 2, timestamp 0, null space: 59+2=61,
		// 61*59=3599, 59*3599=212341, plus 43 gives 212384.
		int n = constants[2];
		int n2 = n * constants[0] + this.getVarp();
		final long timestamp = this.getTimestamp();
		n2 = n2 * n + (int)(timestamp ^ timestamp >>> constants[3]);
		final BravanorLocation space = this.getSpace();
		n *= n2;
		int n3;
		if (isNull(space)) {
			n3 = constants[4];
		}
		else {
			n3 = space.hashCode();
		}
		return n + n3;
	}

	public BravanorLocation getSpace() {
		return this.space;
	}

	private static void initIntTable() {
		(constants = new int[5])[0] = " ".length();
		BravaNorData.constants[1] = 0;
		BravaNorData.constants[2] = 59;
		BravaNorData.constants[3] = 32;
		BravaNorData.constants[4] = 43;
	}

	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}
}
