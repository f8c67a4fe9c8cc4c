package net.minecraft;

/** Stand-in for Minecraft's Random, handed to scheduled ticks. */
public class class_5819 {
}
