// Stand-in for Forge's ModelFile, and for its ModelBuilder: a model's JSON.
package net.minecraftforge.client.model.generators;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ModelFile {
    private final ResourceLocation location;
    private final ModelProvider provider;
    final Map<String, Object> json = new LinkedHashMap<>();
    private final Map<String, String> textures = new LinkedHashMap<>();

    ModelFile(ResourceLocation location, ModelProvider provider) { this.location = location; this.provider = provider; }
    public ResourceLocation getLocation() { return location; }

    ModelFile parent(ModelFile parent) { json.put("parent", parent.location.toString()); json.put("textures", textures); return this; }
    /**
     * A texture that exists in no known pack throws IllegalStateException here, where Forge's
     * ModelBuilder throws IllegalArgumentException.
     */
    public ModelFile texture(String key, ResourceLocation texture) { provider.check(texture, ModelProvider.TEXTURE); textures.put(key, texture.toString()); return this; }
    public ModelFile renderType(String renderType) { json.put("render_type", renderType); return this; }
}
