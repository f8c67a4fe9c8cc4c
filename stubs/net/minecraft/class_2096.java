package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Stand-in for Minecraft's NumberRange. */
public abstract class class_2096 {
    /** IntRange: a number, or "min" and "max"; absent, any. */
    public static class class_2100 {
        private final Integer min;
        private final Integer max;

        private class_2100(Integer min, Integer max) {
            this.min = min;
            this.max = max;
        }

        public static class_2100 method_9056(JsonElement json) {
            if (json == null || json.isJsonNull())
                return new class_2100(null, null);
            if (json.isJsonPrimitive())
                return new class_2100(json.getAsInt(), json.getAsInt());
            JsonObject object = json.getAsJsonObject();
            return new class_2100(object.has("min") ? object.get("min").getAsInt() : null, object.has("max") ? object.get("max").getAsInt() : null);
        }

        public boolean method_9054(int value) {
            return (min == null || min <= value) && (max == null || value <= max);
        }

        public JsonElement method_9036() {
            if (min == null && max == null)
                return JsonNull.INSTANCE;
            if (min != null && min.equals(max))
                return new JsonPrimitive(min);
            JsonObject object = new JsonObject();
            if (min != null)
                object.addProperty("min", min);
            if (max != null)
                object.addProperty("max", max);
            return object;
        }
    }
}
