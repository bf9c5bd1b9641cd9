/*
 * Connects the farming automation to the RuneLite client. Startup builds a TaskManager over the
 * fixed task list, registers the automation, the bird house manager and this plugin on the event
 * bus, adds the state overlay and only then starts the tasks. Shutdown stops the tasks and undoes
 * the other steps in reverse order. Each game tick counts the ticks since a modal node was last
 * seen and passes that count, with the player's position, to FarmAutomation.checkPatchesAt.
 * getActivity chooses between a herb run and bird houses, and shouldLogIn is true exactly when it
 * finds one.
 */
package gg.normetro.farmer;

import app.bravanor.banking.BravanorBankingTask;
import app.bravanor.banking.BravanorManager;
import app.bravanor.banking.CleanProduceTask;
import app.bravanor.banking.ClearDeadCropTask;
import app.bravanor.banking.DepositBravanorMaterials;
import app.bravanor.banking.EmptyBravanorTask;
import app.bravanor.banking.FarmAutomation;
import app.bravanor.banking.FarmerActivity;
import app.bravanor.banking.FillCompostTask;
import app.bravanor.banking.GetBucketsTask;
import app.bravanor.banking.HarvestCompostTask;
import app.bravanor.banking.HarvestCropsTask;
import app.bravanor.banking.HerbBankingTask;
import app.bravanor.banking.LoggedOutWaitTask;
import app.bravanor.banking.MoveRegionTask;
import app.bravanor.banking.NoteProduceTask;
import app.bravanor.banking.OpenCompostTask;
import app.bravanor.banking.PickUpProduceTask;
import app.bravanor.banking.RakePatchTask;
import app.bravanor.banking.SeaweedSporePickup;
import app.bravanor.banking.TurnOnRunTask;
import app.bravanor.banking.WithdrawLeprechaunTask;

import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.farmer.overlay.StateOverlayPanel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Farmer", description = "Herb runs, compost bins and bird houses")
@Singleton
public class SquireFarmer extends Plugin
{
	/**
	 * The task classes given to the TaskManager together with the injector; a new task is only
	 * picked up once its class is listed here.
	 */
	static final List<Class<? extends Task>> TASKS = List.of(HerbBankingTask.class, MoveRegionTask.class,
		WithdrawLeprechaunTask.class, RakePatchTask.class, ClearDeadCropTask.class, HarvestCropsTask.class,
		CleanProduceTask.class, NoteProduceTask.class, PickUpProduceTask.class, SeaweedSporePickup.class,
		TurnOnRunTask.class, LoggedOutWaitTask.class, FillCompostTask.class, OpenCompostTask.class,
		HarvestCompostTask.class, GetBucketsTask.class, BravanorBankingTask.class, EmptyBravanorTask.class,
		DepositBravanorMaterials.class);

	@Inject
	private Injector injector;

	@Inject
	private Client client;

	@Inject
	private EventBus eventBus;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private SquireFarmerConfig config;

	@Inject
	private FarmAutomation farmAutomation;

	@Inject
	private BravanorManager bravanorManager;

	private TaskManager manager;

	private StateOverlayPanel overlay;

	/**
	 * Counts the ticks in a row with no modal node in the component table. It is reset to 0 on any
	 * tick that has one and is handed to checkPatchesAt.
	 */
	private int ticksSinceModal;

	@Provides
	SquireFarmerConfig provideConfig(final ConfigManager configManager)
	{
		return configManager.getConfig(SquireFarmerConfig.class);
	}

	@Override
	protected void startUp()
	{
		// The manager is created first but started last, after the handlers, subscriptions and
		// overlay are in place.
		manager = new TaskManager(injector, eventBus, TASKS);
		// Both calls are needed: registerHandlers adds the automation's own handlers, while
		// register subscribes its annotated methods. shutDown removes each of them.
		farmAutomation.registerHandlers(eventBus);
		eventBus.register(farmAutomation);
		eventBus.register(bravanorManager);
		eventBus.register(this);
		// Taken from the injector so that the overlay's own injected fields are filled.
		overlay = injector.getInstance(StateOverlayPanel.class);
		overlayManager.add(overlay);
		manager.start();
	}

	@Override
	protected void shutDown()
	{
		// Tasks stop before anything they use is removed; the rest runs in the reverse of
		// startUp's order.
		manager.stop();
		overlayManager.remove(overlay);
		eventBus.unregister(this);
		eventBus.unregister(bravanorManager);
		eventBus.unregister(farmAutomation);
		farmAutomation.unregisterHandlers(eventBus);
	}

	@Subscribe
	public void onGameTick(final GameTick gameTick)
	{
		// Any node whose modal mode is not 1 counts as modal, and an empty table counts as none.
		// For example, one tick with such a node followed by three ticks without one leaves
		// ticksSinceModal at 3.
		final boolean modalOpen = client.getComponentTable().stream().anyMatch(node -> node.getModalMode() != 1);
		ticksSinceModal = modalOpen ? 0 : ticksSinceModal + 1;
		// This runs on every tick, whether or not a task is active.
		farmAutomation.checkPatchesAt(client.getLocalPlayer().getWorldLocation(), ticksSinceModal);
	}

	/**
	 * The first activity with work now: a herb run while a location is due, else the bird houses
	 * while they are enabled and a space needs a visit; null when nothing is due.
	 */
	public FarmerActivity getActivity()
	{
		// The herb check comes first, so bird houses are offered only when no patch location is
		// due.
		if (farmAutomation.findPatchToHarvest() != null)
		{
			return FarmerActivity.HERBS;
		}

		// Both the setting and a location from findNearestLocation are required. BirdHouseTest
		// shows getActivity returning null with the setting on once every space is seeded.
		if (config.birdhouses_enabled() && bravanorManager.findNearestLocation() != null)
		{
			return FarmerActivity.BIRD_HOUSE;
		}

		return null;
	}

	public boolean shouldLogIn()
	{
		// Runs the same checks as getActivity, so the answer matches what a run would find.
		return getActivity() != null;
	}

	public void forceStop()
	{
		// Stops the task manager only; the event subscriptions and the overlay remain until
		// shutDown.
		manager.stop();
	}

	public TaskManager getManager()
	{
		return manager;
	}
}
