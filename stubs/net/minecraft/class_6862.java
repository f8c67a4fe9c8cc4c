package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's TagKey: its ids are read from data/ns/tags/folder/path.json on first use. */
public class class_6862<T> {
    private final class_2378<T> registry;
    final class_2960 id;
    private Set<String> values;

    private class_6862(class_2378<T> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    public static <T> class_6862<T> method_40092(class_2378<T> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    boolean contains(T entry) {
        if (values == null) {
            values = new HashSet<>();
            var tag = id.readData("tags/" + registry.tagFolder);
            // Each entry is taken as a plain id; unlike Minecraft, "#" tag references aren't
            // resolved.
            if (tag != null)
                tag.getAsJsonArray("values").forEach(value -> values.add(value.getAsString()));
        }
        return values.contains(String.valueOf(registry.method_10221(entry)));
    }
}
