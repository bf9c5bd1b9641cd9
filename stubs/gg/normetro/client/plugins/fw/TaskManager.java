// Stand-in for the client's plug-in framework: each game tick it runs the tasks, highest priority
// first; a blocking task that acts ends the tick, and the last task that acted is the current one.
// After a task's sleep(ticks) no task runs for that many ticks. While it runs, the manager itself and
// the tasks with register = true are on the EventBus, and it runs its tasks on each GameTick.
package gg.normetro.client.plugins.fw;

import com.google.inject.Injector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import lombok.Getter;
import lombok.extern.slf4j.Slf4j;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

@Slf4j
public class TaskManager
{
	private final Injector injector;
	private final EventBus eventBus;
	private final Collection<Class<? extends Task>> taskClasses;
	@Getter
	private final List<Task> tasks = new ArrayList<>();
	@Getter
	private Task currentTask;
	@Getter
	private boolean running;
	int sleepTicks;

	public TaskManager(final Injector injector, final EventBus eventBus,
		final Collection<Class<? extends Task>> taskClasses)
	{
		this.injector = injector;
		this.eventBus = eventBus;
		this.taskClasses = taskClasses;
	}

	public void start()
	{
		if (tasks.isEmpty())
		{
			for (final Class<? extends Task> type : taskClasses)
			{
				final Task task = injector.getInstance(type);
				task.manager = this;
				tasks.add(task);
			}
			tasks.sort(Comparator.comparingInt((Task task) -> task.getDesc().priority()).reversed());
		}
		for (final Task task : tasks)
		{
			if (task.getDesc().register())
			{
				eventBus.register(task);
			}
		}
		running = true;
		eventBus.register(this);
	}

	public void stop()
	{
		eventBus.unregister(this);
		for (final Task task : tasks)
		{
			eventBus.unregister(task);
		}
		running = false;
		currentTask = null;
		sleepTicks = 0;
	}

	@Subscribe
	public void onGameTick(final GameTick gameTick)
	{
		tick();
	}

	/** One game tick of the script. */
	public void tick()
	{
		if (!running)
		{
			return;
		}
		if (sleepTicks > 0)
		{
			sleepTicks--;
			return;
		}
		for (final Task task : tasks)
		{
			final boolean acted;
			try
			{
				acted = task.run();
			}
			catch (final RuntimeException e)
			{
				log.warn("Task {} failed", task, e);
				continue;
			}
			if (!running)
			{
				return;
			}
			if (acted)
			{
				currentTask = task;
				if (task.getDesc().blocking())
				{
					return;
				}
			}
		}
	}
}
