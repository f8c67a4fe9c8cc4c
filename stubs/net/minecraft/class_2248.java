package net.minecraft;

/** Stand-in for Minecraft's Block: its states and the callbacks that the world calls. */
public class class_2248 extends class_4970 {
    private final class_2689 stateManager;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        // Only one state is built; Minecraft's state manager builds every combination of property
        // values up front.
        stateManager = new class_2689(new class_2680(this, builder.values));
        defaultState = stateManager.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public class_2689 method_9595() {
        return stateManager;
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
    }

    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
