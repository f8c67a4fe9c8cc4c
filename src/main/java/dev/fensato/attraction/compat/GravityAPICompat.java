/*
 * Returns the given vector unchanged and ignores the entity argument.
 */
package dev.fensato.attraction.compat;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public class GravityAPICompat
{
    public static class_243 checkForGravity(class_243 vec, class_1297 entity)
    {
        return vec;
    }
}
