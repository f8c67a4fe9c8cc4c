package net.minecraft;

/** Stand-in for Minecraft's LightningEntity: its tick calls Entity's first, with the ambient tick starting at 2. */
public class class_1538 extends class_1297 {
    private int field_7185 = 2;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_7185--;
    }

    /** The block the bolt stands in. */
    protected class_2338 method_36607() {
        // Minecraft looks 1.0E-6 below the position instead.
        return method_24515();
    }
}
