/*
 * Defines a block with two boolean state properties, POWERED and LIT, both false by default, and
 * backs it with ChargedLodestoneBlockEntity, whose static tick is wired in through method_31645.
 * On placement, POWERED is taken from method_49803 at that position. Each neighbour update clears
 * LIT when a neighbouring source has lost its charge. It then compares the stored POWERED with
 * method_49803, either scheduling a delayed clear handled in method_9588 or setting it at once.
 * Each change plays CHARGED_LODESTONE_INVERT. method_9615 spreads the charge to the block below
 * and triggers STRIKE_LODESTONE for nearby players.
 */
package dev.fensato.attraction.blocks;

import dev.fensato.attraction.Attraction;
import dev.fensato.attraction.advancement.ModCriteria;
import dev.fensato.attraction.blocks.entity.ChargedLodestoneBlockEntity;

import java.util.List;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5554;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class ChargedLodestoneBlock extends class_2237 {

    /**
     * POWERED holds the last recorded result of world.method_49803(pos); method_9612 and
     * method_9588 keep it in step.
     */
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final class_2746 LIT = class_2746.method_11825("lit");

    public ChargedLodestoneBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state relies on method_9515 registering both POWERED and LIT.
        method_9590(method_9595().method_11664().method_11657(POWERED, false).method_11657(LIT, false));
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ChargedLodestoneBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker goes through method_31618 with the mod's block entity type, so
        // ChargedLodestoneBlockEntity::tick is the tick used for that type.
        return method_31618(type, Attraction.CHARGED_LODESTONE_BLOCK_ENTITY, ChargedLodestoneBlockEntity::tick);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // A lodestone turned into this block while sitting on another lodestone charges the one below as well
        if(oldState.method_27852(class_2246.field_23261) && world.method_8320(pos.method_10074()).method_27852(class_2246.field_23261)) {
            // The block below gets this block's default state with LIT set, written with flag 3,
            // and POWERED there starts false.
            world.method_8652(pos.method_10074(), Attraction.CHARGED_LODESTONE_BLOCK.method_9564().method_11657(LIT, true), 3);

            class_238 box = new class_238(pos).method_1009(10, 10, 10);

            // The predicate accepts every class_3222 in the box, and each one gets
            // STRIKE_LODESTONE triggered with the value 2.
            List<class_3222> players = world.method_8390(class_3222.class, box, playerEntity -> true);
            for(class_3222 player : players) {
                ModCriteria.STRIKE_LODESTONE.trigger(player, 2);
            }
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
        builder.method_11667(LIT);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // This handles the tick scheduled by method_9612 and clears POWERED only if it is still
        // set and method_49803 is now false. A signal that comes back within the delay of 4
        // therefore leaves the flag set.
        if (state.method_11654(POWERED) && !world.method_49803(pos)) {
            world.method_8652(pos, state.method_28493(POWERED), 2);
        }

    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        if(!world.field_9236) {
            // wasPowered is read before the LIT writes below, so the later comparison uses the
            // flag as it was when the update arrived.
            boolean wasPowered = state.method_11654(POWERED);
            class_2680 source = world.method_8320(fromPos);
            // Lose the charge when a neighbouring lightning rod is unpowered or a neighbouring charged lodestone is unlit
            if(source.method_26204() instanceof class_5554) {
                // LIT is cleared only when this block is lit, so an update from a neighbour that
                // is already unlit writes nothing.
                if(!source.method_11654(class_5554.field_27193) && state.method_11654(LIT)) {
                    world.method_8652(pos, state.method_11657(LIT, false), 3);
                }
            }
            else if(source.method_26204() instanceof ChargedLodestoneBlock && !source.method_11654(LIT) && state.method_11654(LIT)) {
                world.method_8652(pos, state.method_11657(LIT, false), 3);
            }
            // For example, if the flag is true and method_49803 is now false, a tick is scheduled
            // and method_9588 clears the flag later. If the flag is false and the signal is now
            // true, POWERED flips at once.
            if (wasPowered != world.method_49803(pos)) {
                if (wasPowered) {
                    world.method_39279(pos, this, 4);
                } else {
                    // The state is read fresh from the world because LIT may have just been
                    // written above, and reusing state would bring back the old LIT value.
                    world.method_8652(pos, world.method_8320(pos).method_28493(POWERED), 2);
                }

                world.method_8396(null, pos, Attraction.CHARGED_LODESTONE_INVERT, class_3419.field_15245, 1.0f, 1.0f);
            }
        }
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(POWERED, ctx.method_8045().method_49803(ctx.method_8037()));
    }

}
