/*
 * Turns a field_23261 block found at method_36607().method_10074() into a charged lodestone with
 * LIT set, and rewards nearby players. At the head of each tick it acts only when field_7185
 * equals 2 and world.method_8608() is false. If the block state at that position matches
 * field_23261, the block is replaced and STRIKE_LODESTONE is triggered for each nearby class_3222.
 */
package dev.fensato.attraction.mixin;

import dev.fensato.attraction.Attraction;
import dev.fensato.attraction.advancement.ModCriteria;
import dev.fensato.attraction.blocks.ChargedLodestoneBlock;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1538.class)
public abstract class LightningEntityMixin extends class_1297 {
   /**
    * Required because the mixin extends class_1297, whose constructor takes these two arguments.
    */
   public LightningEntityMixin(class_1299<?> entityType, class_1937 world) {
      super(entityType, world);
   }

   @Shadow private int field_7185;
   /**
    * Shadow exposes the target's method so its position can serve as the starting point for the
    * block lookup.
    */
   @Shadow protected abstract class_2338 method_36607();

   @Inject(method = "tick", at = @At("HEAD"))
   private void strikeLodestone(CallbackInfo ci) {
      class_1937 world = this.method_37908();
      if (this.field_7185 == 2) {
         if (!world.method_8608()) {
            class_2338 blockPos = this.method_36607().method_10074();
            class_2680 blockState = world.method_8320(blockPos);
            if (blockState.method_27852(class_2246.field_23261)) {
               // The replacement state is CHARGED_LODESTONE_BLOCK's default state with LIT set to
               // true, written with flag 3.
               world.method_8652(blockPos, Attraction.CHARGED_LODESTONE_BLOCK.method_9564().method_11657(ChargedLodestoneBlock.LIT, true), 3);

               // Players are gathered from the replaced block's box grown by 10 on each axis
               // through method_1009, using a filter that accepts every one. Each of them then
               // gets the criterion with value 1.
               List<class_3222> nearbyPlayers = world.method_8390(class_3222.class, new class_238(blockPos).method_1009(10.0D, 10.0D, 10.0D), playerEntity -> true);
               for (class_3222 player : nearbyPlayers)
                  ModCriteria.STRIKE_LODESTONE.trigger(player, 1);
            }
         }
      }
   }
}
