package net.minecraft;

import com.google.gson.JsonObject;

/** Stand-in for Minecraft's AbstractCriterionConditions; the stand-in writes no player predicate. */
public abstract class class_195 implements class_184 {
    public class_195(class_2960 id, class_5258 player) {
    }

    public JsonObject method_807(class_5267 serializer) {
        return new JsonObject();
    }
}
