/*
 * Tests charging and redstone through a stub world. A lodestone becomes a lit charged lodestone
 * when struck by lightning, when a powered lightning rod stands beside it, or when a charged
 * lodestone next to it is lit. Redstone powers and unpowers a charged lodestone. The constructor
 * spawns a player three blocks off and tracks both strike advancements, so each test can check
 * which ones a charge earns. pullOnIngot reuses MagnetTest to measure the pull with and without
 * boosters.
 */
package dev.fensato.attraction;

import static dev.fensato.attraction.MagnetTest.id;
import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.fensato.attraction.blocks.ChargedLodestoneBlock;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Charging lodestones, and the charged lodestone. */
class ChargedLodestoneTest {
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world);
    final class_2338 pos = new class_2338(0, 64, 0);
    final class_2338 east = new class_2338(1, 64, 0);

    ChargedLodestoneTest() {
        player.setPos(new class_243(3, 64, 3));
        world.spawn(player);
        player.track(id("strike_lodestone"));
        player.track(id("double_strike"));
    }

    void set(class_2338 at, class_2680 state) {
        world.method_8652(at, state, 3);
    }

    /**
     * Counts only a charged lodestone with LIT true; an unlit charged lodestone is not charged.
     */
    boolean charged(class_2338 at) {
        class_2680 state = world.method_8320(at);
        return state.method_27852(Attraction.CHARGED_LODESTONE_BLOCK) && state.method_11654(ChargedLodestoneBlock.LIT);
    }

    void strike(class_2338 at) {
        class_1538 lightning = new class_1538(class_1299.field_6112, world);
        // Lightning stands above the centre of the block's top face.
        lightning.setPos(new class_243(at.x() + 0.5, at.y() + 1, at.z() + 0.5));
        world.spawn(lightning);
        // One tick lets the world handle the strike.
        world.tick();
    }

    @Test
    void lightningChargesALodestoneButNoOtherBlock() {
        set(pos, field_23261.method_9564());
        set(east, field_10085.method_9564());
        // east is an iron block, which lightning leaves as it is.
        strike(east);
        assertTrue(world.method_8320(east).method_27852(field_10085));
        strike(pos);
        assertTrue(charged(pos));
        // A single charged lodestone earns strike_lodestone but not double_strike.
        assertEquals(java.util.Set.of(id("strike_lodestone")), player.earned);
    }

    @Test
    void poweredRodAndLitChargedLodestoneChargeTheLodestoneBeside() {
        set(pos, field_23261.method_9564());
        set(east, field_23261.method_9564());
        set(new class_2338(-1, 64, 0), field_27171.method_9564().method_11657(class_5554.field_27193, true));
        assertTrue(charged(pos) && charged(east));
        assertTrue(player.earned.contains(id("double_strike")));
    }

    @Test
    void chargingALodestoneOnALodestoneChargesTheOneBelow() {
        set(pos.method_10074(), field_23261.method_9564());
        set(pos, field_23261.method_9564());
        // Replacing the upper lodestone with a lit charged lodestone charges the lodestone below
        // it.
        world.method_8652(pos, Attraction.CHARGED_LODESTONE_BLOCK.method_9564().method_11657(ChargedLodestoneBlock.LIT, true), 2);
        assertTrue(charged(pos.method_10074()));
        assertTrue(player.earned.contains(id("double_strike")));
    }

    @Test
    void redstonePowersAtOnceAndUnpowersFourTicksAfter() {
        set(pos, Attraction.CHARGED_LODESTONE_BLOCK.method_9564());
        set(east, field_10002.method_9564());
        // A power source (field_10002) beside the block powers it at once and plays the invert
        // sound.
        assertTrue(world.method_8320(pos).method_11654(ChargedLodestoneBlock.POWERED));
        assertTrue(world.playedSounds.contains(Attraction.CHARGED_LODESTONE_INVERT));
        set(east, field_10124.method_9564());
        // After the source is removed, three ticks still leave the block powered and the fourth
        // unpowers it.
        for (int tick = 0; tick < 3; tick++)
            world.tick();
        assertTrue(world.method_8320(pos).method_11654(ChargedLodestoneBlock.POWERED));
        world.tick();
        assertFalse(world.method_8320(pos).method_11654(ChargedLodestoneBlock.POWERED));
    }

    @Test
    void unpoweredRodClearsTheChargeAndPlacingBesideRedstoneStartsPowered() {
        set(pos, Attraction.CHARGED_LODESTONE_BLOCK.method_9564().method_11657(ChargedLodestoneBlock.LIT, true));
        set(pos.method_10074(), field_10002.method_9564());
        set(east, field_27171.method_9564());
        // An unpowered rod beside a lit charged lodestone clears LIT, while the source below keeps
        // POWERED true.
        assertFalse(charged(pos));
        assertTrue(world.method_8320(pos).method_11654(ChargedLodestoneBlock.POWERED));
        set(east, field_10002.method_9564());
        // world.place sets the state through placement. Two blocks up there is no source beside
        // it, so it starts unpowered; at x=2 the source at east is adjacent, so it starts powered.
        world.place(pos.method_10086(2), Attraction.CHARGED_LODESTONE_BLOCK);
        assertFalse(world.method_8320(pos.method_10086(2)).method_11654(ChargedLodestoneBlock.POWERED));
        world.place(new class_2338(2, 64, 0), Attraction.CHARGED_LODESTONE_BLOCK);
        assertTrue(world.method_8320(new class_2338(2, 64, 0)).method_11654(ChargedLodestoneBlock.POWERED));
    }

    @Test
    void pullsHarderWithBoostersAndPushesWhenPowered() {
        class_2680 charged = Attraction.CHARGED_LODESTONE_BLOCK.method_9564();
        // The pull is 0.04 plain, two boosters double it to 0.08, and POWERED flips it to -0.04.
        assertEquals(0.04, pullOnIngot(charged, false), 1e-6);
        assertEquals(0.08, pullOnIngot(charged, true), 1e-6);
        assertEquals(-0.04, pullOnIngot(charged.method_11657(ChargedLodestoneBlock.POWERED, true), false), 1e-6);
    }

    /** The pull on a dropped ingot 3 blocks away, with or without boosters north and south. */
    static double pullOnIngot(class_2680 state, boolean boosted) {
        MagnetTest magnet = new MagnetTest();
        // The loop runs only when boosted, for z = -1 and 1, putting iron blocks north and south
        // of the magnet.
        for (int z = -1; boosted && z <= 1; z += 2)
            magnet.world.method_8652(new class_2338(0, 64, z), field_10085.method_9564(), 3);
        return magnet.pull(state, new class_1542(magnet.world, 0, 0, 0, new class_1799(class_1802.IRON_INGOT)), 3);
    }
}
