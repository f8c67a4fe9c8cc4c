/*
 * Writes a config file in the constructor and reloads it. This makes iron blocks and charged
 * lodestones magnetic, gives gold ingots value 2, and gives lightning bolts and minecarts values 3
 * and 1. After each test the file is deleted and reloaded, which writes a fresh empty config.
 * Tests measure pulls through MagnetTest.pull and check which advancements fire.
 */
package dev.fensato.attraction;

import static dev.fensato.attraction.MagnetTest.id;
import static org.junit.jupiter.api.Assertions.*;

import dev.fensato.attraction.blocks.ChargedLodestoneBlock;
import dev.fensato.attraction.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Magnetism from config/attraction.json, through the entity and minecart mixins. */
class ConfigMagnetismTest {
    static final Path FILE = Path.of("config", "attraction.json");
    static final class_2680 IRON_BLOCK = class_2246.field_10085.method_9564();
    final MagnetTest magnet = new MagnetTest();
    final class_3222 player = new class_3222(magnet.world);

    ConfigMagnetismTest() throws Exception {
        // The values are JSON integers; Gson reads them into the Double maps.
        Files.writeString(FILE, "{\"magneticBlocks\": [\"minecraft:iron_block\", \"attraction:charged_lodestone\"],"
                + " \"magneticItems\": {\"minecraft:gold_ingot\": 2}, \"magneticEntities\": {\"minecraft:lightning_bolt\": 3, \"minecraft:minecart\": 1}}");
        ConfigManager.loadConfig();
    }

    @AfterEach
    void emptyConfig() throws Exception {
        Files.delete(FILE);
        ConfigManager.loadConfig();
    }

    class_1542 drop(class_1792 item) {
        return new class_1542(magnet.world, 0, 0, 0, new class_1799(item));
    }

    @Test
    void pullsWornItemsByTheirValueAndEntitiesByTheirType() {
        // Worn gold and a dropped gold ingot both pull 0.08, twice the 0.04 of value 1, and the
        // lightning bolt of value 3 gives 0.12, so the pull grows with the configured value.
        assertEquals(0.08, magnet.pull(IRON_BLOCK, MagnetTest.wearing(new class_1642(magnet.world), class_1802.GOLD_INGOT), 3), 1e-6);
        assertEquals(0.08, magnet.pull(IRON_BLOCK, drop(class_1802.GOLD_INGOT), 3), 1e-6);
        assertEquals(0.12, magnet.pull(IRON_BLOCK, new class_1538(class_1299.field_6112, magnet.world), 3), 1e-6);
        // A flying player (field_7479) wearing gold is not pulled.
        MagnetTest.wearing(player, class_1802.GOLD_INGOT).method_31549().field_7479 = true;
        assertEquals(0, magnet.pull(IRON_BLOCK, player, 3), 1e-9);
    }

    @Test
    void pullsConfiguredMinecartsAndTheirRiders() {
        player.track(id("ride_attracted"));
        class_1695 minecart = new class_1695(magnet.world, 0, 0, 0);
        minecart.method_5685().add(player);
        // The minecart of value 1 pulls 0.04, and its rider earns ride_attracted.
        assertEquals(0.04, magnet.pull(IRON_BLOCK, minecart, 3), 1e-6);
        assertTrue(player.earned.contains(id("ride_attracted")));
    }

    @Test
    void poweredChargedLodestonePushes() {
        class_2680 powered = Attraction.CHARGED_LODESTONE_BLOCK.method_9564().method_11657(ChargedLodestoneBlock.POWERED, true);
        // Value 2 gives 0.08, and the powered charged lodestone flips it to a push.
        assertEquals(-0.08, magnet.pull(powered, drop(class_1802.GOLD_INGOT), 3), 1e-6);
    }

    @Test
    void firesElytraAndItemCriteria() {
        player.track(id("magnet_boost_elytra"));
        player.track(id("item_attracted"));
        MagnetTest.wearing(player, class_1802.GOLD_INGOT).fallFlying = true;
        // The player stands east of the block, so a velocity of -5 in x points toward it.
        player.setVelocity(new class_243(-5, 0, 0));
        magnet.pull(IRON_BLOCK, player, 3);
        // Gold worn by the gliding player fires the elytra criterion but not item_attracted; the
        // dropped ingot fires that next.
        assertEquals(java.util.Set.of(id("magnet_boost_elytra")), player.earned);
        magnet.pull(IRON_BLOCK, drop(class_1802.GOLD_INGOT), 3);
        assertTrue(player.earned.contains(id("item_attracted")));
    }

    @Test
    void writesAMissingFileAndIgnoresAMalformedOne() throws Exception {
        Files.delete(FILE);
        ConfigManager.loadConfig();
        // Pretty printing puts each empty collection on its own line with a two-space indent.
        assertTrue(Files.readString(FILE).contains("\"magneticBlocks\": [],\n  \"magneticItems\": {},\n  \"magneticEntities\": {}"));
        Files.writeString(FILE, "{\"magneticBlocks\": [");
        ConfigManager.loadConfig();
        assertFalse(ConfigManager.config.isBlockMagnetic(IRON_BLOCK));
        // The malformed file is left unchanged, and the config falls back to empty.
        assertEquals("{\"magneticBlocks\": [", Files.readString(FILE));
    }
}
