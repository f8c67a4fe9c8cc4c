/*
 * Holds what the config file lists as magnetic. It answers each lookup by turning a block, item
 * stack or entity into its registry id string and checking the matching collection. Gson fills the
 * three public fields by name from the JSON.
 */
package dev.fensato.attraction.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

/**
 * What config/attraction.json makes magnetic: blocks by registry id, and items and entity types by
 * registry id with their magnetic value.
 */
public class ModConfig {
    public List<String> magneticBlocks = new ArrayList<>();
    public Map<String, Double> magneticItems = new HashMap<>();
    public Map<String, Double> magneticEntities = new HashMap<>();

    public boolean isBlockMagnetic(class_2680 state) {
        // Compares the full id as text, such as minecraft:iron_block, so an entry without its
        // namespace never matches.
        return magneticBlocks.contains(String.valueOf(class_7923.field_41175.method_10221(state.method_26204())));
    }

    public boolean isItemMagnetic(class_1799 stack) {
        return magneticItems.containsKey(itemId(stack));
    }

    public double getItemMagneticValue(class_1799 stack) {
        // An unlisted item gives 0.0. A listed item with value 0 still counts as magnetic for
        // isItemMagnetic.
        return magneticItems.getOrDefault(itemId(stack), 0.0);
    }

    public boolean isEntityMagnetic(class_1297 entity) {
        return magneticEntities.containsKey(entityId(entity));
    }

    public double getEntityMagneticValue(class_1297 entity) {
        return magneticEntities.getOrDefault(entityId(entity), 0.0);
    }

    private static String itemId(class_1799 stack) {
        return String.valueOf(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    private static String entityId(class_1297 entity) {
        return String.valueOf(class_7923.field_41177.method_10221(entity.method_5864()));
    }
}
