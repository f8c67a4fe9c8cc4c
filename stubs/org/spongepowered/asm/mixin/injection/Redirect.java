package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's annotation: replaces an instruction of the target method by a call to the handler. */
public @interface Redirect {
    String[] method();

    At at();

    /**
     * Required here; Mixin's defaults to an empty Slice.
     */
    Slice slice();
}
