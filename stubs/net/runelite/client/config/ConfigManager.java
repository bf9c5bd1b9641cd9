// Stand-in for the RuneLite client's ConfigManager: an in-memory store of strings by group and key,
// with the RS-profile variants keyed by the profile. Typed reads convert the string, and a value
// that does not convert reads as null.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

@Singleton
public class ConfigManager
{
	private final Map<String, String> store = new HashMap<>();
	private final EventBus eventBus;

	/**
	 * A profile is set from the start here. In the client the key is null until a profile loads,
	 * and profile reads give null before then.
	 */
	private String rsProfileKey = "rsprofile.default";

	@Inject
	public ConfigManager(final EventBus eventBus)
	{
		this.eventBus = eventBus;
	}

	public String getRSProfileKey()
	{
		return rsProfileKey;
	}

	public void setRSProfileKey(final String key)
	{
		rsProfileKey = key;
	}

	private static String key(final String group, final String profile, final String key)
	{
		return group + "." + (profile == null ? "" : profile + ".") + key;
	}

	public String getConfiguration(final String group, final String key)
	{
		return store.get(key(group, null, key));
	}

	public String getConfiguration(final String group, final String profile, final String key)
	{
		return store.get(key(group, profile, key));
	}

	public <T> T getConfiguration(final String group, final String key, final Class<T> type)
	{
		return convert(getConfiguration(group, key), type);
	}

	public <T> T getConfiguration(final String group, final String profile, final String key, final Class<T> type)
	{
		return convert(getConfiguration(group, profile, key), type);
	}

	public String getRSProfileConfiguration(final String group, final String key)
	{
		return getConfiguration(group, rsProfileKey, key);
	}

	public <T> T getRSProfileConfiguration(final String group, final String key, final Class<T> type)
	{
		return getConfiguration(group, rsProfileKey, key, type);
	}

	public void setConfiguration(final String group, final String key, final Object value)
	{
		setConfiguration(group, null, key, value);
	}

	public void setConfiguration(final String group, final String profile, final String key, final Object value)
	{
		final String text = String.valueOf(value);
		store.put(key(group, profile, key), text);
		// Posts an event on every call, even when the value is unchanged; the client posts only
		// when the value changes.
		eventBus.post(new ConfigChanged(group, profile, key, text));
	}

	public void setRSProfileConfiguration(final String group, final String key, final Object value)
	{
		setConfiguration(group, rsProfileKey, key, value);
	}

	/** A Config interface whose items read the store, else their default. */
	public <T extends Config> T getConfig(final Class<T> type)
	{
		final String group = type.getAnnotation(ConfigGroup.class).value();
		final InvocationHandler handler = (proxy, method, args) ->
		{
			final ConfigItem item = method.getAnnotation(ConfigItem.class);
			if (item == null)
			{
				return method.invoke(this, args);
			}
			final Object value = convert(getConfiguration(group, item.keyName()), method.getReturnType());
			return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
		};
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <T> T convert(final String value, final Class<T> type)
	{
		if (value == null)
		{
			return null;
		}
		try
		{
			if (type == String.class)
			{
				return (T) value;
			}
			if (type == int.class || type == Integer.class)
			{
				return (T) Integer.valueOf(value);
			}
			if (type == long.class || type == Long.class)
			{
				return (T) Long.valueOf(value);
			}
			// Text other than true or false reads as null here; the client reads it as false.
			if (type == boolean.class || type == Boolean.class)
			{
				return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")
					? (T) Boolean.valueOf(value) : null;
			}
			if (type.isEnum())
			{
				return (T) Enum.valueOf((Class<Enum>) type, value);
			}
		}
		catch (final IllegalArgumentException e)
		{
			return null;
		}
		return null;
	}
}
