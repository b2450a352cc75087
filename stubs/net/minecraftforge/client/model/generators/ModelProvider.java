// Stand-in for Forge's ModelProvider.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModelProvider implements DataProvider {
    public static final ExistingFileHelper.ResourceType TEXTURE = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".png", "textures");
    public static final ExistingFileHelper.ResourceType MODEL = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".json", "models");
    private final PackOutput output;
    private final String modid, folder;
    private final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ModelFile> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, ExistingFileHelper existingFileHelper) {
        this.output = output; this.modid = modid; this.folder = folder; this.existingFileHelper = existingFileHelper;
    }

    /**
     * Empty here, so a provider that does not override it writes no models; in Forge this method
     * is abstract.
     */
    protected void registerModels() {}

    /**
     * Runs at once and keeps models from any earlier run, while Forge clears the generated models
     * first and writes through a cache.
     */
    public void run() throws IOException {
        registerModels();
        for (ModelFile model : generatedModels.values()) output.write("models", model.getLocation(), model.json);
    }

    private ResourceLocation inFolder(ResourceLocation id) { return id.m_135815_().contains("/") ? id : new ResourceLocation(id.m_135827_(), folder + "/" + id.m_135815_()); }

    void check(ResourceLocation id, ExistingFileHelper.ResourceType type) {
        if (!existingFileHelper.exists(id, type)) throw new IllegalStateException(type.prefix() + " " + id + " does not exist in any known resource pack");
    }

    public ModelFile getExistingFile(ResourceLocation id) {
        ResourceLocation file = inFolder(id);
        check(file, MODEL);
        return new ModelFile(file, this);
    }

    public ModelFile withExistingParent(String name, ResourceLocation parent) {
        ResourceLocation id = inFolder(modLoc(name));
        existingFileHelper.trackGenerated(id, MODEL);
        return generatedModels.computeIfAbsent(id, key -> new ModelFile(key, this)).parent(getExistingFile(parent));
    }

    ModelFile single(String name, String parent, String key, ResourceLocation texture) { return withExistingParent(name, mcLoc("block/" + parent)).texture(key, texture); }
    ModelFile sided(String name, String parent, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return single(name, parent, "side", side).texture("bottom", bottom).texture("top", top); }
    public ModelFile cubeAll(String name, ResourceLocation texture) { return single(name, "cube_all", "all", texture); }
    public ModelFile stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sided(name, "stairs", side, bottom, top); }
    public ModelFile stairsInner(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sided(name, "inner_stairs", side, bottom, top); }
    public ModelFile stairsOuter(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sided(name, "outer_stairs", side, bottom, top); }
    public ModelFile wallPost(String name, ResourceLocation wall) { return single(name, "template_wall_post", "wall", wall); }
    public ModelFile wallSide(String name, ResourceLocation wall) { return single(name, "template_wall_side", "wall", wall); }
    public ModelFile wallSideTall(String name, ResourceLocation wall) { return single(name, "template_wall_side_tall", "wall", wall); }
    public ModelFile wallInventory(String name, ResourceLocation wall) { return single(name, "wall_inventory", "wall", wall); }
    public ResourceLocation mcLoc(String path) { return new ResourceLocation("minecraft", path); }
    public ResourceLocation modLoc(String path) { return new ResourceLocation(modid, path); }
}
