// Stand-in for the client's plug-in framework: one step of a script, run by the TaskManager.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	TaskManager manager;

	/** Does this task's step; true when it acted. */
	public abstract boolean run();

	/** No task runs for the given number of game ticks. */
	public void sleep(final int ticks)
	{
		if (manager != null)
		{
			manager.sleepTicks = ticks;
		}
	}

	public TaskDesc getDesc()
	{
		return getClass().getAnnotation(TaskDesc.class);
	}

	@Override
	public String toString()
	{
		return getDesc() == null ? getClass().getSimpleName() : getDesc().name();
	}
}
