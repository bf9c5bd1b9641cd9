// Stand-in for the RuneLite client's ConfigChanged event.
package net.runelite.client.events;

import lombok.Value;

@Value
public class ConfigChanged
{
	String group;
	String profile;
	String key;
	String newValue;
}
