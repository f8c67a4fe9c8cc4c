/*
 * Criterion with id attraction:strike_lodestone whose conditions hold a count predicate.
 * method_27854 reads it from the JSON key count, and method_807 writes it back under that key.
 * trigger checks the count the caller passes against each of the player's Conditions.
 */
package dev.fensato.attraction.advancement;

import com.google.gson.JsonObject;

import net.minecraft.class_184;
import net.minecraft.class_195;
import net.minecraft.class_2096;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5257;
import net.minecraft.class_5258;
import net.minecraft.class_5267;

public class StrikeLodestoneCriterion extends class_4558<StrikeLodestoneCriterion.Conditions> {
	static final class_2960 ID = new class_2960("attraction", "strike_lodestone");

	public class_2960 method_794() {
		return ID;
	}

	@Override
	public StrikeLodestoneCriterion.Conditions method_27854(JsonObject jsonObject, class_5258 player, class_5257 advancementEntityPredicateDeserializer) {
		class_2096.class_2100 countPredicate = class_2096.class_2100.method_9056(jsonObject.get("count"));
		return new Conditions(player, countPredicate);
	}

	public void trigger(class_3222 player, int count) {
		// The lambda captures count, so every Conditions tested for this player is judged against
		// the same value.
		this.method_22510(player, conditions -> conditions.matches(count));
	}

	public class_184 method_795(JsonObject object, class_5257 predicateDeserializer) {
		return super.method_27853(object, predicateDeserializer);
	}

	public static class Conditions extends class_195 {
		private final class_2096.class_2100 count;

		public Conditions(class_5258 player, class_2096.class_2100 count) {
			super(StrikeLodestoneCriterion.ID, player);
			this.count = count;
		}

		@Override
		public JsonObject method_807(class_5267 predicateSerializer) {
			JsonObject jsonObject = super.method_807(predicateSerializer);
			jsonObject.add("count", this.count.method_9036());
			return jsonObject;
		}

		public boolean matches(int count) {
			// Delegates the whole decision to the stored predicate; no other field of Conditions
			// affects matching.
			return this.count.method_9054(count);
		}
	}
}
