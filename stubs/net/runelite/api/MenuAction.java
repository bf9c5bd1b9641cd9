// Stand-in for the RuneLite client's MenuAction: the kinds of menu entries this plug-in looks at.
package net.runelite.api;

/**
 * Only these entry kinds, without RuneLite's numeric ids.
 */
public enum MenuAction
{
	WIDGET_TARGET_ON_GAME_OBJECT,
	GAME_OBJECT_FIRST_OPTION,
	GAME_OBJECT_SECOND_OPTION,
	GAME_OBJECT_THIRD_OPTION,
	GAME_OBJECT_FOURTH_OPTION,
	GAME_OBJECT_FIFTH_OPTION,
	WALK,
	CC_OP
}
