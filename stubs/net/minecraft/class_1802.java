package net.minecraft;

/** Stand-in for Minecraft's Items, the vanilla items that the tests and the example use. */
public class class_1802 {
    public static final class_1792 IRON_INGOT = register("iron_ingot");
    public static final class_1792 IRON_HELMET = register("iron_helmet");
    public static final class_1792 IRON_CHESTPLATE = register("iron_chestplate");
    public static final class_1792 IRON_BOOTS = register("iron_boots");
    public static final class_1792 GOLD_INGOT = register("gold_ingot");

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), new class_1792(new class_1792.class_1793()));
    }
}
