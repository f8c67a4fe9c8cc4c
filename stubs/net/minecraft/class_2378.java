package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Registry: entries under ids, tags in data/ns/tags/tagFolder/. */
public class class_2378<T> {
    final String tagFolder;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    class_2378(String tagFolder) {
        this.tagFolder = tagFolder;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Overwrites a duplicate id; Minecraft's registry rejects it.
        registry.entries.put(id, entry);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        for (Map.Entry<class_2960, T> registered : entries.entrySet())
            if (registered.getValue().equals(entry))
                return registered.getKey();
        return null;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    /** The stand-in's registry key is the registry itself. */
    public class_2378<T> method_30517() {
        return this;
    }
}
