/*
 * A block with a block entity that creates a LodestoneBlockEntity and has it run the shared
 * magnetic tick from AbstractMagneticBlockEntity. The world gets the entity from method_10123 and
 * the ticker from method_31645. The neighbour-update handler reads the block at fromPos. If that
 * block can pass on a charge, the handler replaces this block with a lit charged lodestone. It
 * then fires the strike advancement criterion for every player near the block.
 */
package dev.fensato.attraction.blocks;

import dev.fensato.attraction.Attraction;
import dev.fensato.attraction.advancement.ModCriteria;
import dev.fensato.attraction.blocks.entity.AbstractMagneticBlockEntity;
import dev.fensato.attraction.blocks.entity.LodestoneBlockEntity;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5554;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class LodestoneBlock extends class_2237 {
    public LodestoneBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LodestoneBlockEntity(pos, state);
    }

    /**
     * The ticker is bound only when the requested type is the lodestone block entity type.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, Attraction.LODESTONE_BLOCK_ENTITY, AbstractMagneticBlockEntity::tick);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        if(!world.field_9236) {
            // A powered lightning rod or a lit charged lodestone next to this block charges it
            class_2680 updated = world.method_8320(fromPos);
            // charged records whether the neighbour can pass on a charge. fromLodestone marks the
            // chain case, where a lit ChargedLodestoneBlock passed the charge on.
            boolean charged = false;
            boolean fromLodestone = false;
            if(updated.method_26204() instanceof class_5554) {
                if(updated.method_11654(class_5554.field_27193))
                    charged = true;
            } else if (updated.method_26204() instanceof ChargedLodestoneBlock) {
                if(updated.method_11654(ChargedLodestoneBlock.LIT)) {
                    charged = true;
                    fromLodestone = true;
                }
            }
            if(charged) {
                // The new state has LIT set to true. A plain lodestone next to it that gets the
                // resulting update sees a lit charged lodestone and converts as well, so the
                // charge spreads block by block.
                world.method_8652(pos, Attraction.CHARGED_LODESTONE_BLOCK.method_9564().method_11657(ChargedLodestoneBlock.LIT, true), 3);
                // The box is this block's cell grown by 10 on each axis, a 21-block cube around
                // it, and the predicate accepts every player in it.
                List<class_3222> nearbyPlayers = world.method_8390(class_3222.class, new class_238(pos).method_1009(10, 10, 10), playerEntity -> true);
                for(class_3222 player : nearbyPlayers) {
                    // Stage 1 fires for any charge. Stage 2 is added only when the charge came
                    // from another lodestone, so a player near a chain gets both stages.
                    ModCriteria.STRIKE_LODESTONE.trigger(player, 1);
                    if(fromLodestone)
                        ModCriteria.STRIKE_LODESTONE.trigger(player, 2);
                }
            }
        }
    }
}
