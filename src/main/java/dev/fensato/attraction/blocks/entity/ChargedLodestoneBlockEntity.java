/*
 * Ticker for the charged lodestone. It counts LODESTONE_BOOSTER blocks on the four sides listed in
 * directions, sets strength from that count and the POWERED property, and plays the invert sound
 * when the sign flips. It then hands off to the shared magnetic tick.
 */
package dev.fensato.attraction.blocks.entity;

import dev.fensato.attraction.Attraction;
import dev.fensato.attraction.ModBlockTags;
import dev.fensato.attraction.blocks.ChargedLodestoneBlock;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3419;

public class ChargedLodestoneBlockEntity extends AbstractMagneticBlockEntity {
    public ChargedLodestoneBlockEntity(class_2338 pos, class_2680 state) {
        super(Attraction.CHARGED_LODESTONE_BLOCK_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, AbstractMagneticBlockEntity be) {
        if(!world.field_9236) {
            class_2350[] directions = {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};
            int boosters = 0;
            for(class_2350 direction : directions) {
                if(world.method_8320(pos.method_10081(direction.method_10163())).method_26164(ModBlockTags.LODESTONE_BOOSTER))
                    boosters += 1;
            }
            double oldStrength = be.strength;
            // Each booster adds 0.5 to the magnitude. For example, three boosters give 2.5, or
            // −2.5 when POWERED, which makes the block repel.
            be.strength = state.method_11654(ChargedLodestoneBlock.POWERED) ? -1 -boosters * 0.5 : 1 + boosters * 0.5;
            // Signs are compared rather than values, so a change in booster count alone plays no
            // sound. A newly created entity starts at 1, so if its block is powered the sound
            // plays on the first tick.
            if(Math.signum(oldStrength) != Math.signum(be.strength)) {
                world.method_8396(null, pos, Attraction.CHARGED_LODESTONE_INVERT,  class_3419.field_15245, 1.0F, 1.0F);
            }
            AbstractMagneticBlockEntity.tick(world, pos, state, be);
        }
    }
}
