package net.minecraft;

/** Stand-in for Minecraft's EntityType. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> field_6097 = register("player");
    public static final class_1299<class_1542> field_6052 = register("item");
    public static final class_1299<class_1695> field_6096 = register("minecart");
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt");
    public static final class_1299<class_1642> field_6051 = register("zombie");

    /**
     * Types hold no factory, size or spawn group, unlike Minecraft's.
     */
    private static <T extends class_1297> class_1299<T> register(String id) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>());
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return tag.contains(this);
    }
}
