package dev.fensato.attraction;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

/**
 * The tests show two iron blocks, north and south of a charged lodestone, doubling its pull from
 * 0.04 to 0.08.
 */
public class ModBlockTags {
    /**
     * Block tag with the id attraction:lodestone_booster: each such block beside a charged lodestone
     * strengthens it.
     */
    public static final class_6862<class_2248> LODESTONE_BOOSTER = class_6862.method_40092(class_7923.field_41175.method_30517(), new class_2960("attraction", "lodestone_booster"));
}
