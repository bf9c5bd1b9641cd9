/*
 * Immutable Lombok value of produce, crop state and stage; stage count and minutes are delegated
 * to the produce.
 */
package app.bravanor.banking;

import lombok.Value;

@Value
public class TargetState {
	BravanorLogType produce;
	CropState cropState;
	int stage;

	public int getStageCount() {
		return produce.getStageCount();
	}

	public int getStageMinutes() {
		return produce.getStageMinutes();
	}
}
