package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Minecraft's World: blocks, block entities, entities, scheduled ticks, neighbour updates, redstone power, sounds played. */
public abstract class class_1937 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> playedSounds = new ArrayList<>();
    private long time;

    private record ScheduledTick(class_2338 pos, class_2248 block, long time) {
    }

    protected class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** Flag 1 updates the six neighbours. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Minecraft also calls the old state's replacement callback; this stub does not.
        class_2680 old = method_8320(pos);
        if (old.equals(state))
            return false;
        blocks.put(pos, state);
        if (!old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2237 provider)
                blockEntities.put(pos, provider.method_10123(pos, state));
        }
        state.method_26204().method_9615(state, this, pos, old, false);
        if ((flags & 1) != 0) {
            // Updates down, up, north, south, west, east; Minecraft starts with west, east.
            for (class_2338 neighbour : pos.neighbours()) {
                class_2680 neighbourState = method_8320(neighbour);
                neighbourState.method_26204().method_9612(neighbourState, this, neighbour, state.method_26204(), pos, false);
            }
        }
        return true;
    }

    /** Places the block in the state that it chooses. */
    public void place(class_2338 pos, class_2248 block) {
        method_8652(pos, block.method_9605(new class_1750(this, pos)), 3);
    }

    public void spawn(class_1297 entity) {
        entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Tests the position, not Minecraft's bounding box, against the box.
        return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> box.contains(entity.method_19538()) && predicate.test(entity)).toList();
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public boolean method_49803(class_2338 pos) {
        // Counts only redstone blocks and class_5554 blocks with field_27193 true, not Minecraft's
        // emitted power.
        for (class_2338 neighbour : pos.neighbours()) {
            class_2680 state = method_8320(neighbour);
            if (state.method_27852(class_2246.field_10002) || state.method_26204() instanceof class_5554 && state.method_11654(class_5554.field_27193))
                return true;
        }
        return false;
    }

    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
    }

    /** Due scheduled ticks, then block entities, then entities. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        for (ScheduledTick due : List.copyOf(scheduledTicks)) {
            class_2680 state = method_8320(due.pos);
            if (due.time <= time && scheduledTicks.remove(due) && state.method_27852(due.block))
                due.block.method_9588(state, (class_3218) this, due.pos, new class_5819());
        }
        // Block entities tick before entities; Minecraft's server world ticks them after.
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.pos);
            class_5558 ticker = ((class_2237) state.method_26204()).method_31645(this, state, blockEntity.type);
            if (ticker != null)
                ticker.tick(this, blockEntity.pos, state, blockEntity);
        }
        for (class_1297 entity : List.copyOf(entities))
            entity.method_5773();
    }
}
