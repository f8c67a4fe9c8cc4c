/*
 * Pulls entities towards a magnetic block, or pushes them away when strength is negative, and
 * fires advancement criteria along the way. tick gathers three groups in the 21-block cube around
 * the block: living entities wearing armour tagged MAGNETIC, item entities whose stack is tagged
 * MAGNETIC, and entities whose type is tagged MAGNETIC. Each member of these groups is passed to
 * modifyVelocity. The only state is strength, which subclasses set once or, for the charged
 * lodestone, rewrite each tick before calling tick.
 */
package dev.fensato.attraction.blocks.entity;

import dev.fensato.attraction.ModEntityTags;
import dev.fensato.attraction.ModItemTags;
import dev.fensato.attraction.advancement.ModCriteria;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1695;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class AbstractMagneticBlockEntity extends class_2586 {
    /**
     * Signed pull factor: positive pulls towards the block and negative pushes away. It is 1 by
     * default, 9 for the netherite block entity, and 1 to 3 or −1 to −3 for the charged lodestone.
     */
    double strength = 1;

    public AbstractMagneticBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, AbstractMagneticBlockEntity be) {
        if(!world.field_9236) {
            List<class_1309> armored = world.method_8390(class_1309.class, new class_238(pos).method_1009(10, 10, 10), livingEntity -> {
                Iterable<class_1799> equippedArmor = livingEntity.method_5661();
                for(class_1799 armorStack : equippedArmor) {
                    if(armorStack.method_31573(ModItemTags.MAGNETIC)) {
                        return true;
                    }
                }
                return false;
            });
            for(class_1309 entity : armored) {
                if(entity instanceof class_3222 playerEntity) {
                    // A player whose abilities have field_7479 set is skipped entirely, so neither
                    // the elytra criterion nor the pull applies.
                    if(playerEntity.method_31549().field_7479)
                        continue;
                    if(playerEntity.method_6128()) {
                        class_243 velocity = playerEntity.method_18798();
                        // The sum of the absolute velocity components is multiplied by 20. For
                        // example, velocity (3, 0.5, 1) gives 4.5 × 20 = 90, which reaches the 88
                        // threshold.
                        double speed = Math.abs(velocity.field_1352) + Math.abs(velocity.field_1351) + Math.abs(velocity.field_1350);
                        speed *= 20;
                        if(speed >= 88)
                            ModCriteria.MAGNET_BOOST_ELYTRA.trigger(playerEntity);
                    }
                }
                // Each tagged armour piece adds one, so the pull grows linearly with the pieces
                // worn. With four pieces the modifier is 4.
                int armorCount = 0;
                for(class_1799 armorStack : entity.method_5661()) {
                    if(armorStack.method_31573(ModItemTags.MAGNETIC)) {
                        armorCount += 1;
                    }
                }
                modifyVelocity(entity, pos, armorCount, be);
            }
            List<class_1542> itemEntities = world.method_8390(class_1542.class, new class_238(pos).method_1009(10, 10, 10), itemEntity -> {
                return itemEntity.method_6983().method_31573(ModItemTags.MAGNETIC);
            });
            // Every player in the cube gets ITEM_ATTRACTED for every pulled item, whether or not
            // that player wears anything magnetic.
            List<class_3222> nearbyPlayers = world.method_8390(class_3222.class, new class_238(pos).method_1009(10, 10, 10), playerEntity -> true);
            for(class_1542 entity : itemEntities) {
                // A tagged item entity counts as one piece, giving modifier 1.
                modifyVelocity(entity, pos, 1, be);
                for(class_3222 player : nearbyPlayers) {
                    ModCriteria.ITEM_ATTRACTED.trigger(player, entity.method_6983(), (class_3218) world, pos);
                }
            }

            List<class_1297> taggedEntities = world.method_8390(class_1297.class, new class_238(pos).method_1009(10, 10, 10), entity -> {
                return entity.method_5864().method_20210(ModEntityTags.MAGNETIC);
            });
            for(class_1297 entity : taggedEntities) {
                modifyVelocity(entity, pos, 1, be);

                // When a pulled entity is a class_1695 with passengers, each player among its
                // passengers gets RIDE_ATTRACTED.
                if(entity instanceof class_1695 minecart) {
                    if(minecart.method_5782()) {
                        for (class_1297 passenger : minecart.method_5685()) {
                            if (passenger instanceof class_3222) {
                                ModCriteria.RIDE_ATTRACTED.trigger((class_3222) passenger);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Overload used by tick: it takes the block entity's strength, leaves the vector unchanged and
     * ignores the returned flag.
     */
    public static void modifyVelocity(class_1297 entity, class_2338 pos, double modifier, AbstractMagneticBlockEntity be) {
        modifyVelocity(entity, pos, modifier, be.strength, vec -> vec);
    }

    /**
     * The same pull with a given strength, the vector passing through adjust before it is added.
     * Returns whether it pulled.
     */
    public static boolean modifyVelocity(class_1297 entity, class_2338 pos, double modifier, double strength, UnaryOperator<class_243> adjust) {
        class_243 entityVec = entity.method_19538();
        class_243 center = class_243.method_24953(pos);
        double distance = center.method_1022(entityVec);
        // The pull acts only within 7 blocks of the block centre. The lower bound of 1 stops an
        // attracting block from pulling an entity that has already reached it, while a repelling
        // one (strength below zero) still acts at that range.
        if(distance < 7 && (distance >= 1 || strength < 0)) {
            class_243 vec = center.method_1020(entityVec);
            // The force is strength × modifier × 0.01 × (7 − distance) along the unit vector
            // towards the centre, so it fades to zero at the 7-block edge. For example, strength
            // 1, four armour pieces and distance 3 give 1 × 4 × 0.01 × 4 = 0.16. With negative
            // strength the vector points away from the block.
            vec = adjust.apply(vec.method_1029().method_1021(strength * modifier * 0.01F * (7-distance)));
            entity.method_5762(vec.field_1352, vec.field_1351, vec.field_1350);
            entity.field_6037 = true;
            return true;
        }
        return false;
    }
}
