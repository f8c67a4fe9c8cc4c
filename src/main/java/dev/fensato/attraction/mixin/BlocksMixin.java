/*
 * Mixin into the static initializer of class_2246 that swaps two plain block constructions for
 * this mod's classes, passing the same settings through. Each redirect is limited by a slice
 * between two static field writes. Only a `new Block` falling between those writes is replaced.
 */
package dev.fensato.attraction.mixin;

import dev.fensato.attraction.blocks.LodestoneBlock;
import dev.fensato.attraction.blocks.NetheriteBlockBlock;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;

@Mixin(class_2246.class)
public class BlocksMixin {
    /**
     * The slice runs from the POTTED_WARPED_ROOTS write to the LODESTONE write, leaving the
     * lodestone's constructor as the match. Correct targeting therefore depends on that field
     * order in the initializer.
     */
    @Redirect(method = "<clinit>()V", at = @At(value = "NEW", target = "net/minecraft/block/Block"),
    slice = @Slice(
            from = @At(value = "FIELD", opcode = Opcodes.PUTSTATIC, target = "Lnet/minecraft/block/Blocks;POTTED_WARPED_ROOTS:Lnet/minecraft/block/Block;"),
            to = @At(value = "FIELD", opcode = Opcodes.PUTSTATIC, target = "Lnet/minecraft/block/Blocks;LODESTONE:Lnet/minecraft/block/Block;")
    ))
    private static class_2248 makeLodestoneMagnetic(class_4970.class_2251 settings) {
        return new LodestoneBlock(settings);
    }

    /**
     * Same approach, sliced between the HONEYCOMB_BLOCK and NETHERITE_BLOCK writes, so the
     * netherite block is built as a NetheriteBlockBlock.
     */
    @Redirect(method = "<clinit>()V", at = @At(value = "NEW", target = "net/minecraft/block/Block"),
    slice = @Slice(
            from = @At(value = "FIELD", opcode = Opcodes.PUTSTATIC, target = "Lnet/minecraft/block/Blocks;HONEYCOMB_BLOCK:Lnet/minecraft/block/Block;"),
            to = @At(value = "FIELD", opcode = Opcodes.PUTSTATIC, target = "Lnet/minecraft/block/Blocks;NETHERITE_BLOCK:Lnet/minecraft/block/Block;")
    ))
    private static class_2248 makeNetheriteBlockMagnetic(class_4970.class_2251 settings) {
        return new NetheriteBlockBlock(settings);
    }
}
