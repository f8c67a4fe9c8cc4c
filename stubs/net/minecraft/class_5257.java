package net.minecraft;

/** Stand-in for Minecraft's AdvancementEntityPredicateDeserializer. */
public class class_5257 {
}
