package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's annotation: the part of the target method between two points. */
public @interface Slice {
    /**
     * Required here; Mixin's defaults to HEAD.
     */
    At from();

    At to();
}
