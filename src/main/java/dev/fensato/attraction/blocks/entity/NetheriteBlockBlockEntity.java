/*
 * Block entity for the netherite block. It raises strength to 9, so its pull is nine times a
 * lodestone's at equal distance and armour count.
 */
package dev.fensato.attraction.blocks.entity;

import dev.fensato.attraction.Attraction;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class NetheriteBlockBlockEntity extends AbstractMagneticBlockEntity {
    public NetheriteBlockBlockEntity(class_2338 pos, class_2680 state) {
        super(Attraction.NETHERITE_BLOCK_BLOCK_ENTITY, pos, state);
        this.strength = 9;
    }
}
