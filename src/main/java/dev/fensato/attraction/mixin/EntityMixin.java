/*
 * Injects into class_1297's tick a pull toward nearby magnetic blocks for any entity with a
 * non-zero magnetic value, and awards advancement criteria for some pulls. getMagneticValue takes
 * the value from the entity's items, its own config entry, or an item entity's stack. magnetTick
 * then scans the block box around field_22468 and hands each magnetic block to
 * Attraction.calculateMagnet. On a pull it checks the class_3222 speed case or the class_1542
 * nearby-player case. The shadowed fields give direct access to the target's world, block position
 * and field_18276 vector.
 */
package dev.fensato.attraction.mixin;

import dev.fensato.attraction.Attraction;
import dev.fensato.attraction.advancement.ModCriteria;
import dev.fensato.attraction.config.ConfigManager;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityMixin {

	/**
	 * Shadow binds these to the target's fields of the same names, so the values read are the
	 * entity's own.
	 */
	@Shadow class_1937 field_6002;
	@Shadow private class_2338 field_22468;
	@Shadow private class_243 field_18276;

	// Causes the entity to be pulled by blocks.
	@Inject(method = "tick", at = @At("HEAD"))
	public void magnetTick(CallbackInfo info) {
		if (!this.field_6002.field_9236) {
			float magneticValue = getMagneticValue();

			// Zero means there is nothing to pull. Negative sums still pass this check and are
			// handed on unchanged.
			if (magneticValue != 0) {
				Iterable<class_2338> blocks = class_2338.method_10097(this.field_22468.method_10087(8).method_10077(8).method_10088(8), this.field_22468.method_10086(8).method_10076(8).method_10089(8));

				for (class_2338 block : blocks) {
					class_2680 state = this.field_6002.method_8320(block);
					if (ConfigManager.config.isBlockMagnetic(state)) {
						class_1297 entity = (class_1297) (Object) this;
						boolean wasPulled = Attraction.calculateMagnet(block, state, entity, magneticValue);
						if (wasPulled) {
							if (entity instanceof class_3222) {
								if (((class_3222) entity).method_6128()) {
									// Sums the absolute components of field_18276 and then scales
									// the total by 20. For example, 2.0 + 1.5 + 1.0 = 4.5 becomes
									// 90, which meets the 88 bar, while 4.3 gives 86 and does not.
									double speed = Math.abs(field_18276.field_1352) + Math.abs(field_18276.field_1351) + Math.abs(field_18276.field_1350);
									speed *= 20;

									if (speed >= 88)
										ModCriteria.MAGNET_BOOST_ELYTRA.trigger((class_3222) entity);
								}
							} else if (entity instanceof class_1542) {
								// Every class_3222 inside the block's box grown by 10 on each axis
								// through method_1009 gets the criterion, because the filter
								// accepts all of them.
								List<class_3222> nearbyPlayers = this.field_6002.method_8390(class_3222.class, new class_238(block).method_1009(10.0D, 10.0D, 10.0D), playerEntity -> true);
								for (class_3222 player : nearbyPlayers)
									ModCriteria.ITEM_ATTRACTED.trigger(player, ((class_1542) entity).method_6983(), (class_3218) field_6002, block);
							}
						}
					}
				}
			}
		}
	}

	// Gets the magnetic value for the entity.
	// It could be based on items the entity is holding, or the
	// entity itself (such as an item entity).
	private float getMagneticValue() {
		class_1297 entity = (class_1297) (Object) this;

		// A class_3222 whose method_31549().field_7479 is set gets 0, so magnetTick skips it
		// entirely.
		if (entity instanceof class_3222) {
			if (((class_3222) entity).method_31549().field_7479)
				return 0.0f;
		}

		// Any class_1309 returns here even when the sum is zero, so its own config entry is never
		// consulted. For example, two magnetic items valued 1.5 and 2.0 give 3.5.
		if (entity instanceof class_1309) {
			float count = 0.0f;

			// Iterate over all armor slots and main/off hand.
			for (class_1799 itemStack : entity.method_5661()) {
				// Add the item's magnetic value to the count if it is magnetic.
				if (ConfigManager.config.isItemMagnetic(itemStack)) {
					count += ConfigManager.config.getItemMagneticValue(itemStack);
				}
			}

			return count;
		}

		if (ConfigManager.config.isEntityMagnetic(entity))
			return (float) ConfigManager.config.getEntityMagneticValue(entity);

		// If the entity is an item entity.
		if (entity instanceof class_1542) {
			class_1799 stack = ((class_1542)entity).method_6983();
			if (ConfigManager.config.isItemMagnetic(stack))
				return (float) ConfigManager.config.getItemMagneticValue(stack);
		}

		return 0.0f;
	}
}
