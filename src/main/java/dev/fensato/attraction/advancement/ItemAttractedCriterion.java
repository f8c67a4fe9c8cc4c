/*
 * Criterion with id attraction:item_attracted whose conditions hold an item predicate and a
 * block-location predicate. method_27854 parses them from the JSON keys item and block, and
 * method_807 writes them back under the same keys. trigger passes a test of the given stack, world
 * and position to method_22510 for the player.
 */
package dev.fensato.attraction.advancement;

import com.google.gson.JsonObject;

import net.minecraft.class_1799;
import net.minecraft.class_184;
import net.minecraft.class_195;
import net.minecraft.class_2073;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4550;
import net.minecraft.class_4558;
import net.minecraft.class_5257;
import net.minecraft.class_5258;
import net.minecraft.class_5267;

public class ItemAttractedCriterion extends class_4558<ItemAttractedCriterion.Conditions> {
	/**
	 * Shared by method_794 and every Conditions constructor, so parsed and serialized conditions
	 * carry the same id as the criterion.
	 */
	static final class_2960 ID = new class_2960("attraction", "item_attracted");

	public class_2960 method_794() {
		return ID;
	}

	@Override
	public ItemAttractedCriterion.Conditions method_27854(JsonObject jsonObject, class_5258 player, class_5257 advancementEntityPredicateDeserializer) {
		class_2073 itemPredicate = class_2073.method_8969(jsonObject.get("item"));
		class_4550 locationPredicate = class_4550.method_22453(jsonObject.get("block"));
		return new Conditions(player, itemPredicate, locationPredicate);
	}

	public void trigger(class_3222 player, class_1799 itemStack, class_3218 world, class_2338 blockPos) {
		// The lambda captures the stack, world and position, so every Conditions checked for this
		// player sees the same values.
		this.method_22510(player, conditions -> conditions.matches(itemStack, world, blockPos));
	}

	public class_184 method_795(JsonObject object, class_5257 predicateDeserializer) {
		return super.method_27853(object, predicateDeserializer);
	}

	public static class Conditions extends class_195 {
		private final class_2073 item;
		private final class_4550 block;

		public Conditions(class_5258 player, class_2073 item, class_4550 block) {
			super(ItemAttractedCriterion.ID, player);
			this.item = item;
			this.block = block;
		}

		@Override
		public JsonObject method_807(class_5267 predicateSerializer) {
			JsonObject jsonObject = super.method_807(predicateSerializer);
			jsonObject.add("item", this.item.method_8971());
			jsonObject.add("block", this.block.method_22452());
			return jsonObject;
		}

		public boolean matches(class_1799 itemStack, class_3218 world, class_2338 blockPos) {
			// The check short-circuits: the block predicate runs only after the item predicate
			// accepts the stack, and both must pass.
			return this.item.method_8970(itemStack) && this.block.method_22454(world, blockPos);
		}
	}
}
