// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    /**
     * A duplicate id silently replaces the old entry, whereas Forge's registry throws.
     */
    public void register(ResourceLocation id, V value) { entries.put(id, value); }
    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
    public ResourceLocation getKey(V value) { return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null); }
}
