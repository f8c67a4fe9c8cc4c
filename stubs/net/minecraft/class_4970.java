package net.minecraft;

/** Stand-in for Minecraft's AbstractBlock, with its Settings. */
public abstract class class_4970 {
    /** Settings; the stand-in keeps none of them. */
    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Ignores the block, unlike Minecraft, which copies its settings.
         */
        public static class_2251 method_9630(class_4970 block) {
            return new class_2251();
        }
    }
}
