/*
 * Checks the four criteria. Each advancement tracked by a test player is earned when a trigger
 * with fitting values fires, and conditions parsed from JSON serialise back to the same JSON and
 * match only when every part fits. JUnit builds a new instance for each test, so the world, player
 * and position start fresh each time.
 */
package dev.fensato.attraction;

import static dev.fensato.attraction.MagnetTest.id;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.fensato.attraction.advancement.ModCriteria;

import java.util.Set;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The criteria and the advancements that use them. */
class AdvancementTest {
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world);
    final class_2338 pos = new class_2338(0, 64, 0);

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    void eachAdvancementIsEarnedByMatchingTriggersOnly() {
        for (String advancement : new String[] {"strike_lodestone", "double_strike", "ride_attracted", "item_attracted", "magnet_boost_elytra"})
            player.track(id(advancement));
        // A count of 1 earns strike_lodestone alone, so double_strike needs more than one strike.
        ModCriteria.STRIKE_LODESTONE.trigger(player, 1);
        assertEquals(Set.of(id("strike_lodestone")), player.earned);
        ModCriteria.STRIKE_LODESTONE.trigger(player, 2);
        ModCriteria.RIDE_ATTRACTED.trigger(player);
        ModCriteria.MAGNET_BOOST_ELYTRA.trigger(player);
        ModCriteria.ITEM_ATTRACTED.trigger(player, new class_1799(class_1802.GOLD_INGOT), world, pos);
        // All five tracked advancements are now earned, double_strike coming from the count of 2.
        assertEquals(5, player.earned.size());
    }

    @Test
    void conditionsRoundTripThroughJsonAndNeedEveryPart() {
        JsonObject item = json("{\"item\": {\"items\": [\"minecraft:iron_ingot\"]}, \"block\": {\"tag\": \"attraction:lodestone_booster\"}}");
        var itemConditions = ModCriteria.ITEM_ATTRACTED.method_27853(item, new class_5257());
        // Serialising back must give equal JSON, so field names and shapes must stay stable.
        assertEquals(item, itemConditions.method_807(new class_5267()));
        // An iron block (field_10085) at pos satisfies the lodestone_booster tag part of the
        // condition.
        world.method_8652(pos, class_2246.field_10085.method_9564(), 3);
        assertTrue(itemConditions.matches(new class_1799(class_1802.IRON_INGOT), world, pos));
        assertFalse(itemConditions.matches(new class_1799(class_1802.GOLD_INGOT), world, pos));
        // The block below pos is air, so the tag part fails even though the item fits.
        assertFalse(itemConditions.matches(new class_1799(class_1802.IRON_INGOT), world, pos.method_10074()));
        JsonObject count = json("{\"count\": {\"min\": 1, \"max\": 2}}");
        var countConditions = ModCriteria.STRIKE_LODESTONE.method_27853(count, new class_5257());
        assertEquals(count, countConditions.method_807(new class_5267()));
        assertTrue(countConditions.matches(2));
        // The range includes its max of 2 and rejects 3.
        assertFalse(countConditions.matches(3));
    }
}
