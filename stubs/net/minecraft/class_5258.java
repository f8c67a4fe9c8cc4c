package net.minecraft;

/** Stand-in for Minecraft's LootContextPredicate, the player's conditions; the stand-in holds none. */
public class class_5258 {
}
