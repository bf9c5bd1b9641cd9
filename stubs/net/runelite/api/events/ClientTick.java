// Stand-in for the RuneLite client's ClientTick event.
package net.runelite.api.events;

public class ClientTick
{
}
