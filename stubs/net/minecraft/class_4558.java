package net.minecraft;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Minecraft's AbstractCriterion: grants each player's listened conditions that a trigger matches. */
public abstract class class_4558<T extends class_195> {
    private final Map<class_3222, List<Map.Entry<T, Runnable>>> listeners = new HashMap<>();

    public abstract class_2960 method_794();

    protected abstract T method_27854(JsonObject json, class_5258 player, class_5257 deserializer);

    public final T method_27853(JsonObject json, class_5257 deserializer) {
        // Minecraft parses the JSON's "player" field into this predicate; this stub ignores it and
        // passes an empty one.
        return method_27854(json, new class_5258(), deserializer);
    }

    public class_184 method_795(JsonObject json, class_5257 deserializer) {
        return method_27853(json, deserializer);
    }

    @SuppressWarnings("unchecked")
    void listen(class_3222 player, class_184 conditions, Runnable grant) {
        listeners.computeIfAbsent(player, key -> new ArrayList<>()).add(Map.entry((T) conditions, grant));
    }

    /**
     * Unlike Minecraft, the player's own conditions aren't tested; only the predicate decides.
     */
    protected void method_22510(class_3222 player, Predicate<T> predicate) {
        for (Map.Entry<T, Runnable> listener : listeners.getOrDefault(player, List.of()))
            if (predicate.test(listener.getKey()))
                listener.getValue().run();
    }
}
