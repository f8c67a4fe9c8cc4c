/*
 * Block entity for the lodestone, registered under Attraction.LODESTONE_BLOCK_ENTITY. It keeps the
 * inherited strength of 1.
 */
package dev.fensato.attraction.blocks.entity;

import dev.fensato.attraction.Attraction;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class LodestoneBlockEntity extends AbstractMagneticBlockEntity {
    public LodestoneBlockEntity(class_2338 pos, class_2680 state) {
        super(Attraction.LODESTONE_BLOCK_ENTITY, pos, state);
    }
}
