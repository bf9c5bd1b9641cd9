/*
 * A HashSet that starts with five patch types, allotment, herb, flower, bush and seaweed, added by
 * its constructor.
 */
package app.bravanor.banking;

import java.util.HashSet;

class CompostPatchSet extends HashSet<PatchType>
{
	CompostPatchSet() {
		this.add(PatchType.ALLOTMENT);
		this.add(PatchType.HERB);
		this.add(PatchType.FLOWER);
		this.add(PatchType.BUSH);
		this.add(PatchType.SEAWEED);
	}
}
