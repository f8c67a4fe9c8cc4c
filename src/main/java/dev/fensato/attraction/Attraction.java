/*
 * Sets up the mod when the loader calls onInitialize. Static fields build the charged lodestone
 * block, its invert sound and three block entity types, and onInitialize puts each into its game
 * registry under the attraction namespace, then registers the criteria and loads the config. The
 * block entity types are tied to the vanilla lodestone, the netherite block and the charged
 * lodestone, so the charged lodestone block must exist before its type is built. calculateMagnet
 * turns a block state into the sign of the force and hands the velocity change to
 * AbstractMagneticBlockEntity.modifyVelocity.
 */
package dev.fensato.attraction;

import dev.fensato.attraction.advancement.ModCriteria;
import dev.fensato.attraction.blocks.ChargedLodestoneBlock;
import dev.fensato.attraction.blocks.entity.AbstractMagneticBlockEntity;
import dev.fensato.attraction.blocks.entity.ChargedLodestoneBlockEntity;
import dev.fensato.attraction.blocks.entity.LodestoneBlockEntity;
import dev.fensato.attraction.blocks.entity.NetheriteBlockBlockEntity;
import dev.fensato.attraction.compat.GravityAPICompat;
import dev.fensato.attraction.config.ConfigManager;

import net.fabricmc.api.ModInitializer;

import net.minecraft.class_1297;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's start: registers the charged lodestone, its sound, the block entity types of the three
 * magnets and the criteria, and loads the config.
 */
public class Attraction implements ModInitializer {
    public static final String MOD_ID = "attraction";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Takes the settings of the vanilla lodestone (field_23261), so the charged lodestone starts
     * from that block's properties.
     */
    public static final class_2248 CHARGED_LODESTONE_BLOCK = new ChargedLodestoneBlock(class_4970.class_2251.method_9630(class_2246.field_23261));
    public static final class_3414 CHARGED_LODESTONE_INVERT = class_3414.method_47908(new class_2960(MOD_ID, "charged_lodestone_invert"));

    /**
     * The type is valid only on the vanilla lodestone block; the null given to method_11034 is the
     * data-fixer type, which is left out here.
     */
    public static final class_2591<LodestoneBlockEntity> LODESTONE_BLOCK_ENTITY = class_2591.class_2592.method_20528(LodestoneBlockEntity::new, class_2246.field_23261).method_11034(null);
    public static final class_2591<NetheriteBlockBlockEntity> NETHERITE_BLOCK_BLOCK_ENTITY = class_2591.class_2592.method_20528(NetheriteBlockBlockEntity::new, class_2246.field_22108).method_11034(null);
    /**
     * Reads CHARGED_LODESTONE_BLOCK, so that field must stay declared above this one; static
     * fields initialise in order, and a later declaration would pass null.
     */
    public static final class_2591<ChargedLodestoneBlockEntity> CHARGED_LODESTONE_BLOCK_ENTITY = class_2591.class_2592.method_20528(ChargedLodestoneBlockEntity::new, CHARGED_LODESTONE_BLOCK).method_11034(null);

    @Override
    public void onInitialize() {
        // The block and its item share the id attraction:charged_lodestone, which works because
        // they go into different registries.
        register(class_7923.field_41175, "charged_lodestone", CHARGED_LODESTONE_BLOCK);
        register(class_7923.field_41178, "charged_lodestone", new class_1747(CHARGED_LODESTONE_BLOCK, new class_1792.class_1793()));
        register(class_7923.field_41172, "charged_lodestone_invert", CHARGED_LODESTONE_INVERT);
        register(class_7923.field_41181, "lodestone", LODESTONE_BLOCK_ENTITY);
        register(class_7923.field_41181, "netherite_block", NETHERITE_BLOCK_BLOCK_ENTITY);
        register(class_7923.field_41181, "charged_lodestone", CHARGED_LODESTONE_BLOCK_ENTITY);
        ModCriteria.registerCriteria();
        // Runs last; until it has run, ConfigManager.config holds empty defaults, so no block,
        // item or entity is magnetic by config.
        ConfigManager.loadConfig();
    }

    /**
     * The ? super T bound lets a block, a block item, a sound or a block entity type go into its
     * own registry without casts.
     */
    private static <T> void register(class_2378<? super T> registry, String path, T entry) {
        class_2378.method_10230(registry, new class_2960(MOD_ID, path), entry);
    }

    /**
     * Pulls the entity toward the config-magnetic block at pos with the block's strength 1, or pushes
     * it away with -1 when it is a powered charged lodestone. Returns whether it pulled.
     */
    public static boolean calculateMagnet(class_2338 pos, class_2680 state, class_1297 entity, float magneticValue) {
        // Only a powered charged lodestone gives -1, which makes modifyVelocity push. Every other
        // block, an unpowered charged lodestone included, gives 1. For example, a powered charged
        // lodestone and a gold ingot of value 2 three blocks away give -0.08 in the config test.
        double strength = state.method_26204() instanceof ChargedLodestoneBlock && state.method_11654(ChargedLodestoneBlock.POWERED) ? -1 : 1;
        // Each vector is passed through GravityAPICompat.checkForGravity with this entity before
        // modifyVelocity uses it.
        return AbstractMagneticBlockEntity.modifyVelocity(entity, pos, magneticValue, strength, vec -> GravityAPICompat.checkForGravity(vec, entity));
    }
}
