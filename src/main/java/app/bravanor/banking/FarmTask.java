package app.bravanor.banking;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.farmer.SquireFarmerConfig;

import net.runelite.api.Client;

/**
 * Base of the farm tasks: the run's planning, the settings and the client.
 */
public abstract class FarmTask extends Task
{
	protected final FarmAutomation farmAutomation;

	protected final SquireFarmerConfig config;

	protected final Client client;

	protected FarmTask(final FarmAutomation farmAutomation, final SquireFarmerConfig config, final Client client)
	{
		this.farmAutomation = farmAutomation;
		this.config = config;
		this.client = client;
	}
}
