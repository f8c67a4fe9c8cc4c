/*
 * Holds one shared constant key built from class_7923.field_41177 and the identifier
 * attraction:magnetic.
 */
package dev.fensato.attraction;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

public class ModEntityTags {
    public static final class_6862<class_1299<?>> MAGNETIC = class_6862.method_40092(class_7923.field_41177.method_30517(), new class_2960("attraction", "magnetic"));
}
