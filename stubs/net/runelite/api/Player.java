// Stand-in for the RuneLite client's Player.
package net.runelite.api;

public class Player extends Actor
{
}
