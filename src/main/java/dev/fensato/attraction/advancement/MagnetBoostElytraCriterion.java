/*
 * Criterion with id attraction:magnet_boost_elytra whose conditions carry nothing beyond what the
 * superclass constructor receives. method_27854 ignores the JSON, and method_807 adds nothing to
 * the superclass output. trigger accepts every Conditions, so the criterion depends only on
 * trigger being called for the player.
 */
package dev.fensato.attraction.advancement;

import com.google.gson.JsonObject;

import net.minecraft.class_184;
import net.minecraft.class_195;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5257;
import net.minecraft.class_5258;
import net.minecraft.class_5267;

public class MagnetBoostElytraCriterion extends class_4558<MagnetBoostElytraCriterion.Conditions> {
	static final class_2960 ID = new class_2960("attraction", "magnet_boost_elytra");

	public class_2960 method_794() {
		return ID;
	}

	@Override
	public MagnetBoostElytraCriterion.Conditions method_27854(JsonObject jsonObject, class_5258 player, class_5257 advancementEntityPredicateDeserializer) {
		return new Conditions(player);
	}

	public void trigger(class_3222 player) {
		// The predicate always returns true, so whether the criterion is met rests entirely on
		// where trigger is invoked.
		this.method_22510(player, conditions -> true);
	}

	public class_184 method_795(JsonObject object, class_5257 predicateDeserializer) {
		return super.method_27853(object, predicateDeserializer);
	}

	public static class Conditions extends class_195 {
		public Conditions(class_5258 player) {
			super(MagnetBoostElytraCriterion.ID, player);
		}

		@Override
		public JsonObject method_807(class_5267 predicateSerializer) {
			return super.method_807(predicateSerializer);
		}
	}
}
