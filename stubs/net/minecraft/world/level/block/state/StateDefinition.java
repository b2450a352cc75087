// Stand-in for Minecraft's StateDefinition: a block's states, one for each mix of its properties' values.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final List<S> states = new ArrayList<>();

    public List<S> m_61056_() { return states; }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        /**
         * Duplicate or badly named properties are accepted here, while Minecraft's builder throws
         * on them.
         */
        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        @SuppressWarnings("unchecked")
        public StateDefinition<O, S> build() {
            List<Map<Property<?>, Comparable<?>>> mixes = List.of(Map.of());
            for (Property<?> property : properties) {
                mixes = mixes.stream().flatMap(mix -> property.values.stream().map(value -> BlockState.with(mix, property, value))).toList();
            }
            StateDefinition<O, S> definition = new StateDefinition<>();
            mixes.forEach(mix -> definition.states.add((S) new BlockState(mix, (List<BlockState>) definition.states)));
            return definition;
        }
    }
}
