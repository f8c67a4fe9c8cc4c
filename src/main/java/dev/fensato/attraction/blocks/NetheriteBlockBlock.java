/*
 * A block with a block entity that creates a NetheriteBlockBlockEntity and binds
 * AbstractMagneticBlockEntity.tick as its ticker. The flow matches the lodestone's, but there is
 * no neighbour handler, so this block is never charged.
 */
package dev.fensato.attraction.blocks;

import dev.fensato.attraction.Attraction;
import dev.fensato.attraction.blocks.entity.AbstractMagneticBlockEntity;
import dev.fensato.attraction.blocks.entity.NetheriteBlockBlockEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class NetheriteBlockBlock extends class_2237 {
    public NetheriteBlockBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // The entity sets its own strength to 9, so this block pulls nine times as hard as a plain
        // lodestone at the same distance.
        return new NetheriteBlockBlockEntity(pos, state);
    }

    /**
     * The ticker is bound only for the netherite block entity type.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, Attraction.NETHERITE_BLOCK_BLOCK_ENTITY, AbstractMagneticBlockEntity::tick);
    }
}
