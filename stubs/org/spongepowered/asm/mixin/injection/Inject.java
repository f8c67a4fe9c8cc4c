package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's annotation: calls the handler at a point of the target method. */
public @interface Inject {
    String[] method();

    At[] at();
}
