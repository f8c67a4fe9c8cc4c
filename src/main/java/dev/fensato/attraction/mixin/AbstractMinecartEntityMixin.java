/*
 * Injects a magnet step at the head of class_1688's tick. The step runs only when the world's
 * field_9236 flag is false and the config marks this entity magnetic. It scans a box of block
 * positions around the entity's method_24515 position. For each magnetic block,
 * Attraction.calculateMagnet applies the pull using the entity's configured value, and any pull
 * grants RIDE_ATTRACTED to class_3222 passengers.
 */
package dev.fensato.attraction.mixin;

import dev.fensato.attraction.Attraction;
import dev.fensato.attraction.advancement.ModCriteria;
import dev.fensato.attraction.config.ConfigManager;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1688;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1688.class)
public abstract class AbstractMinecartEntityMixin extends class_1297 {
	/**
	 * Required because the mixin extends class_1297, whose constructor takes these two arguments.
	 */
	public AbstractMinecartEntityMixin(class_1299<?> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Inject(method = "tick", at = @At("HEAD"))
	public void magnetTick(CallbackInfo ci) {
		if (!this.method_37908().field_9236) {
			if (ConfigManager.config.isEntityMagnetic(this)) {
				class_2338 blockPos = this.method_24515();
				// The first corner shifts the position by 8 through method_10087, method_10077 and
				// method_10088, and the second through method_10086, method_10076 and
				// method_10089. method_10097 then yields every position in the box between the two
				// corners.
				Iterable<class_2338> blocks = class_2338.method_10097(blockPos.method_10087(8).method_10077(8).method_10088(8), blockPos.method_10086(8).method_10076(8).method_10089(8));

				for (class_2338 block : blocks) {
					class_2680 state = this.method_37908().method_8320(block);
					if (ConfigManager.config.isBlockMagnetic(state)) {
						boolean wasPulled = Attraction.calculateMagnet(block, state, this, (float) ConfigManager.config.getEntityMagneticValue(this));
						if (wasPulled) {
							// The criterion fires once per pulling block, so several magnetic
							// blocks in range trigger it several times in one tick for each
							// class_3222 passenger.
							if (this.method_5782()) {
								for (class_1297 passenger : this.method_5685()) 
									if (passenger instanceof class_3222)
										ModCriteria.RIDE_ATTRACTED.trigger((class_3222) passenger);
							}
						}
					}
				}
			}
		}
	}
}
