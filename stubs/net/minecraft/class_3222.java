package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's ServerPlayerEntity, with the advancements it tracks and those it earned. */
public class class_3222 extends class_1657 {
    public final Set<class_2960> earned = new HashSet<>();

    public class_3222(class_3218 world) {
        super(class_1299.field_6097, world);
    }

    /** Listens to the criteria of data/ns/advancements/path.json; the advancement is earned when one is met. */
    public void track(class_2960 advancement) {
        for (Map.Entry<String, JsonElement> entry : advancement.readData("advancements").getAsJsonObject("criteria").entrySet()) {
            JsonObject criterion = entry.getValue().getAsJsonObject();
            class_4558<?> trigger = class_174.CRITERIA.get(new class_2960(criterion.get("trigger").getAsString()));
            JsonObject conditions = criterion.has("conditions") ? criterion.getAsJsonObject("conditions") : new JsonObject();
            // Earned when any criterion is met; by default Minecraft requires all.
            trigger.listen(this, trigger.method_795(conditions, new class_5257()), () -> earned.add(advancement));
        }
    }
}
