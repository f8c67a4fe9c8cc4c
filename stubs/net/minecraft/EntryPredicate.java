package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/** The stand-in's item and block predicates: entries by id, or a tag; absent, any. */
class EntryPredicate<T> {
    private final String key;
    private final List<String> ids;
    private final class_6862<T> tag;
    private final class_2378<T> registry;

    EntryPredicate(class_2378<T> registry, String key, JsonElement json) {
        JsonObject object = json == null || json.isJsonNull() ? new JsonObject() : json.getAsJsonObject();
        this.registry = registry;
        this.key = key;
        // Ids are kept as strings, so an unknown id never matches; Minecraft rejects it when
        // parsing.
        ids = object.has(key) ? object.getAsJsonArray(key).asList().stream().map(JsonElement::getAsString).toList() : null;
        tag = object.has("tag") ? class_6862.method_40092(registry, new class_2960(object.get("tag").getAsString())) : null;
    }

    boolean test(T entry) {
        return (ids == null || ids.contains(String.valueOf(registry.method_10221(entry)))) && (tag == null || tag.contains(entry));
    }

    JsonElement toJson() {
        if (ids == null && tag == null)
            return JsonNull.INSTANCE;
        JsonObject object = new JsonObject();
        if (ids != null) {
            JsonArray array = new JsonArray();
            ids.forEach(array::add);
            object.add(key, array);
        }
        if (tag != null)
            object.addProperty("tag", tag.id.toString());
        return object;
    }
}
