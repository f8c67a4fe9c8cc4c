package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's BlockState: a block with the values of its boolean properties. */
public record class_2680(class_2248 block, Map<class_2746, Boolean> values) {
    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.contains(block);
    }

    public Boolean method_11654(class_2746 property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot get property " + property + " of " + block);
        return values.get(property);
    }

    public class_2680 method_11657(class_2746 property, Boolean value) {
        // A missing property is added here; Minecraft throws.
        Map<class_2746, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public class_2680 method_28493(class_2746 property) {
        return method_11657(property, !method_11654(property));
    }
}
