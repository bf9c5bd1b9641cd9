package app.bravanor.banking;

public final class PatchPrediction {
	private final CropState cropState;
	private final long doneEstimate;
	private final BravanorLogType produce;
	private static int[] constants;
	private final int stage;
	private final int stages;
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	public PatchPrediction(final BravanorLogType produce, final CropState cropState, final long doneEstimate,
			final int stage, final int stages) {
		this.produce = produce;
		this.cropState = cropState;
		this.doneEstimate = doneEstimate;
		this.stage = stage;
		this.stages = stages;
	}
	
	public int getStages() {
		return this.stages;
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	public BravanorLogType getProduce() {
		return this.produce;
	}
	
	private static boolean notEqual(final int n, final int n2) {
		return n != n2;
	}
	
	public int getStage() {
		return this.stage;
	}
	
	public CropState getCropState() {
		return this.cropState;
	}
	
	@Override
	public int hashCode() {
		final int n = PatchPrediction.constants[2];
		int n2 = PatchPrediction.constants[0];
		final long doneEstimate = this.getDoneEstimate();
		int n3 = n2 * PatchPrediction.constants[2] + (int) (doneEstimate >>> PatchPrediction.constants[3]
				^ doneEstimate);
		n2 = n3 * PatchPrediction.constants[2] + this.getStage();
		n2 = n2 * PatchPrediction.constants[2] + this.getStages();
		final BravanorLogType produce = this.getProduce();
		int n4 = n2 * PatchPrediction.constants[2];
		if (isNull(produce)) {
			n3 = PatchPrediction.constants[4];
		} else {
			n3 = produce.hashCode();
		}
		n2 = n4 + n3;
		final CropState cropState = this.getCropState();
		final int n5 = n2 * PatchPrediction.constants[2];
		if (isNull(cropState)) {
			n3 = PatchPrediction.constants[4];
		} else {
			n3 = cropState.hashCode();
		}
		return n5 + n3;
	}
	
	@Override
	public String toString() {
		return "PatchPrediction(produce=" + this.getProduce() + ", cropState=" + this.getCropState()
				+ ", doneEstimate=" + this.getDoneEstimate() + ", stage=" + this.getStage() + ", stages="
				+ this.getStages() + ")";
	}
	
	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}
	
	private static void initConstants() {
		(PatchPrediction.constants = new int[5])[0] = " ".length();
		PatchPrediction.constants[1] = (0x2C ^ 0x1F) & ~(0x47 ^ 0x74);
		PatchPrediction.constants[2] = 0x5E ^ 2 ^ (0xC8 ^ 0xAF);
		PatchPrediction.constants[3] = 0x5D ^ 0x7D;
		PatchPrediction.constants[4] = 0x92 ^ 0xC4 ^ (0xE2 ^ 0x9F);
	}
	
	@Override
	public boolean equals(final Object o) {
		if (isSame(o, this)) {
			return PatchPrediction.constants[0] != 0;
		}
		if (isZero(o instanceof PatchPrediction ? 1 : 0)) {
			return PatchPrediction.constants[1] != 0;
		}
		final PatchPrediction patchPrediction = (PatchPrediction) o;
		if (isNonZero(compareLong(this.getDoneEstimate(), patchPrediction.getDoneEstimate()))) {
			return PatchPrediction.constants[1] != 0;
		}
		if (notEqual(this.getStage(), patchPrediction.getStage())) {
			return PatchPrediction.constants[1] != 0;
		}
		if (notEqual(this.getStages(), patchPrediction.getStages())) {
			return PatchPrediction.constants[1] != 0;
		}
		final BravanorLogType produce = this.getProduce();
		final BravanorLogType produce2 = patchPrediction.getProduce();
		if (isNull(produce)) {
			if (isNotNull(produce2)) {
				return PatchPrediction.constants[1] != 0;
			}
		} else if (isZero(produce.equals(produce2) ? 1 : 0)) {
			return PatchPrediction.constants[1] != 0;
		}
		final CropState cropState = this.getCropState();
		final CropState cropState2 = patchPrediction.getCropState();
		if (!isNull(cropState)) {
			if (!isZero(cropState.equals(cropState2) ? 1 : 0)) {
				return PatchPrediction.constants[0] != 0;
			}
			return PatchPrediction.constants[1] != 0;
		} else {
			if (isNotNull(cropState2)) {
				return PatchPrediction.constants[1] != 0;
			}
			return PatchPrediction.constants[0] != 0;
		}
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	public long getDoneEstimate() {
		return this.doneEstimate;
	}
	
	private static int compareLong(final long n, final long n2) {
		return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
	}
	
	static {
		initConstants();
	}
}
