package net.minecraft;

/** Stand-in for Minecraft's Direction, the horizontal ones. */
public enum class_2350 {
    field_11043(0, -1), field_11034(1, 0), field_11035(0, 1), field_11039(-1, 0);

    private final class_2338 vector;

    class_2350(int x, int z) {
        vector = new class_2338(x, 0, z);
    }

    public class_2338 method_10163() {
        return vector;
    }
}
