package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's BlockPos. */
public record class_2338(int x, int y, int z) {
    public class_2338 method_10081(class_2338 offset) {
        return new class_2338(x + offset.x, y + offset.y, z + offset.z);
    }

    public class_2338 method_10074() {
        return method_10087(1);
    }

    public class_2338 method_10087(int n) {
        return new class_2338(x, y - n, z);
    }

    public class_2338 method_10086(int n) {
        return new class_2338(x, y + n, z);
    }

    public class_2338 method_10077(int n) {
        return new class_2338(x, y, z - n);
    }

    public class_2338 method_10076(int n) {
        return new class_2338(x, y, z + n);
    }

    public class_2338 method_10088(int n) {
        return new class_2338(x - n, y, z);
    }

    public class_2338 method_10089(int n) {
        return new class_2338(x + n, y, z);
    }

    /** Every position of the box between the two corners. */
    public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
        // Needs from at or below to on every axis, else gives nothing, and varies z fastest;
        // Minecraft sorts the corners and varies x fastest.
        List<class_2338> positions = new ArrayList<>();
        for (int x = from.x; x <= to.x; x++)
            for (int y = from.y; y <= to.y; y++)
                for (int z = from.z; z <= to.z; z++)
                    positions.add(new class_2338(x, y, z));
        return positions;
    }

    List<class_2338> neighbours() {
        return List.of(method_10074(), method_10086(1), method_10077(1), method_10076(1), method_10088(1), method_10089(1));
    }
}
