/*
 * Declares the plugin's settings and their defaults under the "squirefarmer" group. They cover
 * bird houses and their log type, seaweed spore pickup, logging out between runs, the compost
 * choices and a default seed for each patch kind.
 */
package gg.normetro.farmer;

import app.bravanor.banking.Allotment;
import app.bravanor.banking.BravanorLogType;
import app.bravanor.banking.BravanorType;
import app.bravanor.banking.Bush;
import app.bravanor.banking.CompostMaterial;
import app.bravanor.banking.Flower;
import app.bravanor.banking.Herb;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

/**
 * The tests write settings under this group name, for example compostType set to SUPERCOMPOST.
 * Renaming the group detaches it from stored values.
 */
@ConfigGroup("squirefarmer")
public interface SquireFarmerConfig extends Config
{
	/**
	 * Off by default, and getActivity offers bird houses only while it is true.
	 */
	@ConfigItem(keyName = "birdhouses_enabled", name = "Bird houses", description = "Run the bird houses")
	default boolean birdhouses_enabled()
	{
		return false;
	}

	@ConfigItem(keyName = "bravanor_type", name = "Bird house logs", description = "The kind of bird house to build")
	default BravanorType bravanor_type()
	{
		return BravanorType.NORMAL;
	}

	@ConfigItem(keyName = "fossil_island_underwaterSpores", name = "Seaweed spores", description = "Pick up seaweed spores underwater")
	default boolean fossil_island_underwaterSpores()
	{
		return false;
	}

	@ConfigItem(keyName = "log", name = "Log out between runs", description = "Log out while no run is due")
	default boolean log()
	{
		return false;
	}

	/**
	 * When on, FarmAutomationTest expects the bottomless bucket among the missing items in place
	 * of plain compost. CompostTest expects only that bucket to be used on a ready bin.
	 */
	@ConfigItem(keyName = "bottomless", name = "Bottomless bucket", description = "Use the bottomless compost bucket")
	default boolean bottomless()
	{
		return false;
	}

	/**
	 * With LUNAR_SPELL, compost drops out of the items a herb patch needs. Flower patches follow
	 * compostTypeFlowers instead.
	 */
	@ConfigItem(keyName = "compostType", name = "Compost", description = "The compost for the patches")
	default CompostMaterial compostType()
	{
		return CompostMaterial.COMPOST;
	}

	@ConfigItem(keyName = "compostTypeFlowers", name = "Compost for flowers", description = "The compost for the flower patches")
	default CompostMaterial compostTypeFlowers()
	{
		return CompostMaterial.COMPOST;
	}

	/**
	 * The item the bin is filled with. CompostTest fills it with item 6055 under the default
	 * WEEDS.
	 */
	@ConfigItem(keyName = "compostProduce", name = "Compost bin produce", description = "The produce to fill the compost bin with")
	default BravanorLogType compostProduce()
	{
		return BravanorLogType.WEEDS;
	}

	@ConfigItem(keyName = "defaultAllotment", name = "Default allotment", description = "The allotment seed for patches set to default")
	default Allotment defaultAllotment()
	{
		return Allotment.NOTHING;
	}

	/**
	 * Used only for patches set to DEFAULT. With NOTHING, such a patch expects no seed and
	 * findPatchToHarvest returns null.
	 */
	@ConfigItem(keyName = "defaultHerb", name = "Default herb", description = "The herb seed for patches set to default")
	default Herb defaultHerb()
	{
		return Herb.NOTHING;
	}

	@ConfigItem(keyName = "defaultFlower", name = "Default flower", description = "The flower seed for patches set to default")
	default Flower defaultFlower()
	{
		return Flower.NOTHING;
	}

	@ConfigItem(keyName = "defaultBush", name = "Default bush", description = "The bush seed for patches set to default")
	default Bush defaultBush()
	{
		return Bush.NOTHING;
	}
}
