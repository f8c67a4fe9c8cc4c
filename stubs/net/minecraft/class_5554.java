package net.minecraft;

/** Stand-in for Minecraft's LightningRodBlock: powered, it gives redstone power beside it. */
public class class_5554 extends class_2248 {
    public static final class_2746 field_27193 = class_2746.method_11825("powered");

    public class_5554(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Minecraft's also has facing and waterlogged.
        builder.method_11667(field_27193);
    }
}
