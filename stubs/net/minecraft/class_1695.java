package net.minecraft;

/** Stand-in for Minecraft's MinecartEntity, the one that is ridden. */
public class class_1695 extends class_1688 {
    public class_1695(class_1937 world, double x, double y, double z) {
        super(class_1299.field_6096, world);
        setPos(new class_243(x, y, z));
    }
}
