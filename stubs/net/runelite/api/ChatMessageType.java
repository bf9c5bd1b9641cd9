// Stand-in for the RuneLite client's ChatMessageType.
package net.runelite.api;

/**
 * Only three of RuneLite's chat message types.
 */
public enum ChatMessageType
{
	GAMEMESSAGE,
	SPAM,
	PUBLICCHAT
}
