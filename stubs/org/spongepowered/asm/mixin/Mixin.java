package org.spongepowered.asm.mixin;

/** Stand-in for Mixin's annotation: the class that the loader stand-in merges this one into. */
public @interface Mixin {
    /**
     * Required here; Mixin's defaults to empty.
     */
    Class<?>[] value();
}
