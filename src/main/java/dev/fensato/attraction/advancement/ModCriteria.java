package dev.fensato.attraction.advancement;

import net.minecraft.class_174;

/**
 * The mod's criteria, registered when this class loads.
 */
public class ModCriteria {
	/**
	 * Touching any static member, even the empty registerCriteria, runs these four in order.
	 * Before that, none is registered.
	 */
	public static final ItemAttractedCriterion ITEM_ATTRACTED = class_174.method_767(new ItemAttractedCriterion());
	public static final MagnetBoostElytraCriterion MAGNET_BOOST_ELYTRA = class_174.method_767(new MagnetBoostElytraCriterion());
	public static final RideAttractedCriterion RIDE_ATTRACTED = class_174.method_767(new RideAttractedCriterion());
	public static final StrikeLodestoneCriterion STRIKE_LODESTONE = class_174.method_767(new StrikeLodestoneCriterion());

	/**
	 * Loads this class, and so registers the criteria.
	 */
	public static void registerCriteria() {
	}
}
