package net.minecraft;

/** Stand-in for Minecraft's AbstractMinecartEntity; as in the host, its tick does not call Entity's. */
public abstract class class_1688 extends class_1297 {
    protected class_1688(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        move();
    }
}
