package net.minecraft;

/** Stand-in for Minecraft's Blocks, in the host's order: POTTED_WARPED_ROOTS just before LODESTONE, HONEYCOMB_BLOCK before NETHERITE_BLOCK. */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
    /**
     * Registered before iron_block here, while Minecraft registers iron_block first.
     */
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10085 = register("iron_block", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_22427 = register("potted_warped_roots", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_23261 = register("lodestone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_21212 = register("honeycomb_block", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_22108 = register("netherite_block", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_27171 = register("lightning_rod", new class_5554(class_4970.class_2251.method_9637()));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
