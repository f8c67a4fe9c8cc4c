package net.minecraft;

import com.google.gson.JsonElement;

/** Stand-in for Minecraft's BlockPredicate: "blocks" by id, or a "tag". */
public class class_4550 extends EntryPredicate<class_2248> {
    /**
     * Ignores state and nbt, unlike Minecraft.
     */
    private class_4550(JsonElement json) {
        super(class_7923.field_41175, "blocks", json);
    }

    public static class_4550 method_22453(JsonElement json) {
        return new class_4550(json);
    }

    public boolean method_22454(class_3218 world, class_2338 pos) {
        return test(world.method_8320(pos).method_26204());
    }

    public JsonElement method_22452() {
        return toJson();
    }
}
