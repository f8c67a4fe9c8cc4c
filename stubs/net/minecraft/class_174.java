package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Criteria: the registered criteria by id. */
public class class_174 {
    static final Map<class_2960, class_4558<?>> CRITERIA = new HashMap<>();

    public static <T extends class_4558<?>> T method_767(T criterion) {
        if (CRITERIA.putIfAbsent(criterion.method_794(), criterion) != null)
            throw new IllegalArgumentException("Duplicate criterion id " + criterion.method_794());
        return criterion;
    }
}
