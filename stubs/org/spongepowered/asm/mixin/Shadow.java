package org.spongepowered.asm.mixin;

/** Stand-in for Mixin's annotation: a member that the target already has. */
public @interface Shadow {
}
