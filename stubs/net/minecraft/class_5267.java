package net.minecraft;

/** Stand-in for Minecraft's AdvancementEntityPredicateSerializer. */
public class class_5267 {
}
