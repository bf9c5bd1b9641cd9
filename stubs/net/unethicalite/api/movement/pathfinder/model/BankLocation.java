// Stand-in for the scripting API's BankLocation: the stand-in world has one common bank.
package net.unethicalite.api.movement.pathfinder.model;

public enum BankLocation
{
	COMMON;

	public static BankLocation getNearestCommon()
	{
		return COMMON;
	}
}
