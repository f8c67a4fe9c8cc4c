/*
 * Tests the mod's registrations and the pull of the vanilla lodestone and netherite block on worn
 * iron, dropped iron and minecarts. pull is the shared helper, also used by the other test
 * classes. It places a block at the origin, puts the entity a given distance east at the same
 * height, ticks once and reads the pull from the x velocity. A positive result means toward the
 * block and a negative one means away.
 */
package dev.fensato.attraction;

import static org.junit.jupiter.api.Assertions.*;

import dev.fensato.attraction.blocks.LodestoneBlock;
import dev.fensato.attraction.blocks.NetheriteBlockBlock;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The start, and the lodestone and netherite magnets. */
class MagnetTest {
    static final class_2680 LODESTONE = class_2246.field_23261.method_9564();
    final class_3218 world = new class_3218();

    static class_2960 id(String path) {
        return new class_2960("attraction", path);
    }

    /** Sets the block at the origin, the entity x blocks east; ticks once and returns the pull toward the block. */
    double pull(class_2680 block, class_1297 entity, double x) {
        world.method_8652(new class_2338(0, 64, 0), block, 3);
        // Offsets the entity in x only, so the whole pull shows in the x velocity. For example,
        // x=3 gives 3.5, three blocks from the block's centre at 0.5.
        entity.setPos(new class_243(0.5 + x, 64.5, 0.5));
        world.spawn(entity);
        world.tick();
        // Negated so that motion toward the origin, which is negative x, counts as positive pull.
        return -entity.method_18798().field_1352;
    }

    /**
     * Puts each item in the armor list as worn and returns the same entity, so the call can be
     * used inline.
     */
    static <T extends class_1309> T wearing(T entity, class_1792... armor) {
        for (class_1792 item : armor)
            entity.armor.add(new class_1799(item));
        return entity;
    }

    @Test
    void startRegistersTheModAndMakesVanillaBlocksMagnets() {
        assertInstanceOf(LodestoneBlock.class, class_2246.field_23261);
        assertInstanceOf(NetheriteBlockBlock.class, class_2246.field_22108);
        assertSame(Attraction.CHARGED_LODESTONE_BLOCK, class_7923.field_41175.get(id("charged_lodestone")));
        assertInstanceOf(class_1747.class, class_7923.field_41178.get(id("charged_lodestone")));
        assertSame(Attraction.CHARGED_LODESTONE_INVERT, class_7923.field_41172.get(id("charged_lodestone_invert")));
        assertSame(Attraction.LODESTONE_BLOCK_ENTITY, class_7923.field_41181.get(id("lodestone")));
        assertSame(Attraction.NETHERITE_BLOCK_BLOCK_ENTITY, class_7923.field_41181.get(id("netherite_block")));
        assertSame(Attraction.CHARGED_LODESTONE_BLOCK_ENTITY, class_7923.field_41181.get(id("charged_lodestone")));
    }

    @Test
    void lodestonePullsMoreForEachIronPieceWorn() {
        assertEquals(0.04, pull(LODESTONE, wearing(new class_1642(world), class_1802.IRON_HELMET), 3), 1e-6);
        // Each iron piece adds 0.04: one piece gives 0.04 and two give 0.08.
        assertEquals(0.08, pull(LODESTONE, wearing(new class_1642(world), class_1802.IRON_HELMET, class_1802.IRON_BOOTS), 3), 1e-6);
    }

    @Test
    void netheriteBlockPullsNineTimesHarder() {
        // 0.36 is nine times the 0.04 that one helmet gets from a lodestone.
        assertEquals(0.36, pull(class_2246.field_22108.method_9564(), wearing(new class_1642(world), class_1802.IRON_HELMET), 3), 1e-6);
    }

    @Test
    void pullsDroppedIronAndTaggedMinecartsButNotFlyingPlayers() {
        assertEquals(0.04, pull(LODESTONE, new class_1542(world, 0, 0, 0, new class_1799(class_1802.IRON_INGOT)), 3), 1e-6);
        assertEquals(0.04, pull(LODESTONE, new class_1695(world, 0, 0, 0), 3), 1e-6);
        // Gold is not pulled here because the default config is empty.
        assertEquals(0, pull(LODESTONE, new class_1542(world, 0, 0, 0, new class_1799(class_1802.GOLD_INGOT)), 3), 1e-9);
        class_3222 player = wearing(new class_3222(world), class_1802.IRON_HELMET);
        player.method_31549().field_7479 = true;
        assertEquals(0, pull(LODESTONE, player, 3), 1e-9);
    }

    @Test
    void pullsNothingBeyondSevenBlocksNorInsideOne() {
        // At 7.5 blocks and at 0.5 blocks the pull is zero.
        assertEquals(0, pull(LODESTONE, wearing(new class_1642(world), class_1802.IRON_HELMET), 7.5), 1e-9);
        assertEquals(0, pull(LODESTONE, wearing(new class_1642(world), class_1802.IRON_HELMET), 0.5), 1e-9);
    }
}
