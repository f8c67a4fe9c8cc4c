package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's annotation: a point in the target method. */
public @interface At {
    String value();

    String target() default "";

    int opcode() default -1;
}
