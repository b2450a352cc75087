// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    public final Map<Property<?>, Comparable<?>> values;
    private final List<BlockState> siblings;

    BlockState(Map<Property<?>, Comparable<?>> values, List<BlockState> siblings) { this.values = values; this.siblings = siblings; }

    /**
     * A missing property gives null here, while Minecraft's throws.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(property); }

    /**
     * A bad property or value throws NoSuchElementException here, not Minecraft's
     * IllegalArgumentException.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        return siblings.stream().filter(state -> state.values.equals(with(values, property, value))).findFirst().orElseThrow();
    }

    static Map<Property<?>, Comparable<?>> with(Map<Property<?>, Comparable<?>> values, Property<?> property, Comparable<?> value) {
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return copy;
    }
}
