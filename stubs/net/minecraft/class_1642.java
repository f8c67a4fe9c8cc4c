package net.minecraft;

/** Stand-in for Minecraft's ZombieEntity. */
public class class_1642 extends class_1309 {
    public class_1642(class_1937 world) {
        super(class_1299.field_6051, world);
    }
}
