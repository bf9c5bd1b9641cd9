// Stand-in for the RuneLite client's EventBus: posts an event to the @Subscribe methods of the
// registered objects that take its type; an exception in one subscriber is logged and the others
// still run.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;
import lombok.Value;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class EventBus
{
	@Value
	private static class Subscriber
	{
		Object target;
		Method method;
	}

	private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

	public void register(final Object target)
	{
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass())
		{
			for (final Method method : type.getDeclaredMethods())
			{
				// A @Subscribe method without exactly one parameter is skipped here; the client
				// throws instead.
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
				{
					method.setAccessible(true);
					subscribers.add(new Subscriber(target, method));
				}
			}
		}
	}

	public void unregister(final Object target)
	{
		subscribers.removeIf(subscriber -> subscriber.getTarget() == target);
	}

	public void post(final Object event)
	{
		for (final Subscriber subscriber : subscribers)
		{
			// Any subtype of the parameter type matches here; the client delivers only to
			// subscribers of the event's exact class.
			if (subscriber.getMethod().getParameterTypes()[0].isInstance(event))
			{
				try
				{
					subscriber.getMethod().invoke(subscriber.getTarget(), event);
				}
				catch (final InvocationTargetException e)
				{
					log.warn("Uncaught exception in event subscriber {}", subscriber.getMethod(), e.getCause());
				}
				catch (final IllegalAccessException e)
				{
					log.warn("Subscriber not callable: {}", subscriber.getMethod(), e);
				}
			}
		}
	}

	public boolean isRegistered(final Object target)
	{
		return subscribers.stream().anyMatch(subscriber -> subscriber.getTarget() == target);
	}
}
