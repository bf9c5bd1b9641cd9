// Stand-in for the RuneLite client's ObjectComposition: an object's definition.
package net.runelite.api;

import lombok.Value;

@Value
public class ObjectComposition
{
	int id;
	int varbitId;
}
