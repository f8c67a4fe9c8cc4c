package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Criteria: the registered criteria by id. */
public class class_174 {
    static final Map<class_2960, class_4558<?>> CRITERIA = new HashMap<>();

    public static <T extends class_4558<?>> T method_767(T criterion) {
        // Overwrites a duplicate id; Minecraft throws.
        CRITERIA.put(criterion.method_794(), criterion);
        return criterion;
    }
}
