package net.minecraft;

/** Stand-in for Minecraft's CriterionConditions. */
public interface class_184 {
}
