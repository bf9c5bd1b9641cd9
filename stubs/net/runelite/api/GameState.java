// Stand-in for the RuneLite client's GameState, with the client's state numbers.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum GameState
{
	STARTING(0),
	LOGIN_SCREEN(10),
	LOGGING_IN(20),
	LOADING(25),
	LOGGED_IN(30),
	HOPPING(45);

	private final int state;

	public static GameState of(final int state)
	{
		for (final GameState gameState : values())
		{
			if (gameState.state == state)
			{
				return gameState;
			}
		}
		// Unknown numbers give STARTING here; RuneLite's GameState.of gives UNKNOWN.
		return STARTING;
	}
}
