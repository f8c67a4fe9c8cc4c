package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's LivingEntity: the armour it wears, and whether it glides. */
public abstract class class_1309 extends class_1297 {
    public final List<class_1799> armor = new ArrayList<>();
    public boolean fallFlying;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public Iterable<class_1799> method_5661() {
        return armor;
    }

    public boolean method_6128() {
        return fallFlying;
    }
}
