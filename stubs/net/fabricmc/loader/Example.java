package net.fabricmc.loader;

import net.minecraft.*;

/** The host's part for the README's start: a lodestone, a netherite block, an iron-armoured zombie and an iron ingot, ticked. */
public class Example {
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        world.method_8652(new class_2338(0, 64, 0), class_2246.field_23261.method_9564(), 3);
        world.method_8652(new class_2338(12, 64, 0), class_2246.field_22108.method_9564(), 3);
        class_1642 zombie = new class_1642(world);
        zombie.setPos(new class_243(4.5, 64.5, 0.5));
        zombie.armor.add(new class_1799(class_1802.IRON_HELMET));
        zombie.armor.add(new class_1799(class_1802.IRON_CHESTPLATE));
        class_1542 ingot = new class_1542(world, 8.5, 64.5, 0.5, new class_1799(class_1802.IRON_INGOT));
        world.spawn(zombie);
        world.spawn(ingot);
        for (int tick = 1; tick <= 5; tick++) {
            world.tick();
            System.out.printf("tick %d: zombie at %s moving %s; iron ingot at %s moving %s%n", tick,
                    zombie.method_19538(), zombie.method_18798(), ingot.method_19538(), ingot.method_18798());
        }
    }
}
