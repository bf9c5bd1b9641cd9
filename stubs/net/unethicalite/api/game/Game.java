// Stand-in for the scripting API's Game: the stand-in world's game state; logging out is recorded.
package net.unethicalite.api.game;

import net.runelite.api.GameState;
import standin.World;

public final class Game
{
	private Game()
	{
	}

	public static GameState getState()
	{
		return World.gameState;
	}

	public static boolean isOnLoginScreen()
	{
		return World.gameState == GameState.LOGIN_SCREEN;
	}

	public static void logout()
	{
		World.record("log out");
		World.gameState = GameState.LOGIN_SCREEN;
	}
}
