package app.bravanor.banking;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Keeps which patches a gardener protects.
 */
@Singleton
public class NpcDialogHighlighter
{
	private final Set<FarmingPatch> protectedPatches = new HashSet<>();

	public void setProtected(final FarmingPatch patch, final boolean isProtected)
	{
		if (isProtected)
		{
			protectedPatches.add(patch);
		}
		else
		{
			protectedPatches.remove(patch);
		}
	}
}
