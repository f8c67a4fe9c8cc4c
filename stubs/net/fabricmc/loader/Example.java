package net.fabricmc.loader;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * The host's part for the README's start, run with the loader stand-in as its agent: a small stand-in
 * world with a lodestone, a netherite block, an iron-armoured zombie and a dropped iron ingot, ticked a
 * few times.
 */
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
        System.out.println("lodestone at (0.5, 64.5, 0.5), netherite block at (12.5, 64.5, 0.5)");
        for (int tick = 1; tick <= 5; tick++) {
            world.tick();
            System.out.println("tick " + tick + ": " + describe("zombie", zombie) + "; " + describe("iron ingot", ingot));
        }
    }

    private static String describe(String name, class_1297 entity) {
        return name + " at " + entity.method_19538() + " moving " + entity.method_18798();
    }
}
