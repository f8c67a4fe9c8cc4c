/*
 * Holds one shared constant key built from class_7923.field_41178 and the same identifier
 * attraction:magnetic as ModEntityTags.
 */
package dev.fensato.attraction;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

public class ModItemTags {
    public static final class_6862<class_1792> MAGNETIC = class_6862.method_40092(class_7923.field_41178.method_30517(), new class_2960("attraction", "magnetic"));
}
