package net.minecraft;

import com.google.gson.JsonElement;

/** Stand-in for Minecraft's ItemPredicate: "items" by id, or a "tag". */
public class class_2073 extends EntryPredicate<class_1792> {
    /**
     * Ignores count, durability, nbt and enchantments, unlike Minecraft.
     */
    private class_2073(JsonElement json) {
        super(class_7923.field_41178, "items", json);
    }

    public static class_2073 method_8969(JsonElement json) {
        return new class_2073(json);
    }

    public boolean method_8970(class_1799 stack) {
        return test(stack.method_7909());
    }

    public JsonElement method_8971() {
        return toJson();
    }
}
