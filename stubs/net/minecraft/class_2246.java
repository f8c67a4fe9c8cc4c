package net.minecraft;

/**
 * Stand-in for Minecraft's Blocks, the vanilla blocks that the mod, its tests and the example use. As in
 * the host, POTTED_WARPED_ROOTS is assigned just before LODESTONE and HONEYCOMB_BLOCK just before
 * NETHERITE_BLOCK, each slice holding one new Block.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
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
