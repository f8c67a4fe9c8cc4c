package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Entity: each tick moves it by its velocity. */
public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 field_6002;
    private class_243 pos = new class_243(0, 0, 0);
    private class_2338 field_22468 = new class_2338(0, 0, 0);
    private class_243 field_18276 = new class_243(0, 0, 0);
    public boolean field_6037;
    private final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
    }

    public void method_5773() {
        move();
    }

    /**
     * Adds the velocity with no collision, gravity or drag, unlike Minecraft's movement.
     */
    void move() {
        setPos(pos.add(field_18276.field_1352, field_18276.field_1351, field_18276.field_1350));
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
        field_22468 = new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public class_1937 method_37908() {
        return field_6002;
    }

    public class_2338 method_24515() {
        return field_22468;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_18798() {
        return field_18276;
    }

    public void setVelocity(class_243 velocity) {
        field_18276 = velocity;
    }

    public void method_5762(double x, double y, double z) {
        field_18276 = field_18276.add(x, y, z);
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public Iterable<class_1799> method_5661() {
        return List.of();
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    /**
     * Hands out the mutable list, where Minecraft's passenger list is immutable.
     */
    public List<class_1297> method_5685() {
        return passengers;
    }
}
