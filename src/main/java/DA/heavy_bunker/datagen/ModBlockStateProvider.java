/*
 * Generates blockstate and block model files for every heavy block family and the reinforced glass
 * blocks during data generation. Each family's opaque texture comes from TEXTURE_OVERRIDES or the
 * base block's registry path. Its transparent variants point at
 * heavy_bunker:block/transparent_<name>, which has no texture file, so the constructor registers
 * it as generated and the file helper accepts it. Crack levels get one model each, opaque shapes
 * reuse the stock builders, and every transparent shape gets its own translucent models.
 */
package DA.heavy_bunker.datagen;

import DA.heavy_bunker.HeavyBlock;
import DA.heavy_bunker.Heavy_bunker;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlockStateProvider extends BlockStateProvider {
    /**
     * Base blocks whose model texture differs from their registry path; ModItemModelProvider
     * repeats the same table, so any edit here needs the same edit there.
     */
    private static final Map<Block, String> TEXTURE_OVERRIDES = new HashMap<>();

    static {
        TEXTURE_OVERRIDES.put(Blocks.f_50471_, "sandstone_top");
        TEXTURE_OVERRIDES.put(Blocks.f_50473_, "red_sandstone_top");
        TEXTURE_OVERRIDES.put(Blocks.f_50470_, "smooth_stone");
        TEXTURE_OVERRIDES.put(Blocks.f_50062_, "sandstone");
        TEXTURE_OVERRIDES.put(Blocks.f_50394_, "red_sandstone");
        TEXTURE_OVERRIDES.put(Blocks.f_50137_, "basalt_side");
        TEXTURE_OVERRIDES.put(Blocks.f_220859_, "ochre_froglight_side");
        TEXTURE_OVERRIDES.put(Blocks.f_220860_, "verdant_froglight_side");
        TEXTURE_OVERRIDES.put(Blocks.f_220861_, "pearlescent_froglight_side");
        TEXTURE_OVERRIDES.put(Blocks.f_50492_, "purpur_block");
        TEXTURE_OVERRIDES.put(Blocks.f_244477_, "bamboo_planks");
    }

    // Define custom resource types so ExistingFileHelper knows about our textures
    private static final ExistingFileHelper.ResourceType TEXTURE_TYPE =
            new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".png", "textures");

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "heavy_bunker", exFileHelper);

        // Tell the file helper about our custom textures
        for (Heavy_bunker.HeavyBlockFamily fam : Heavy_bunker.FAMILIES) {
            // Recorded with the textures prefix and .png suffix of TEXTURE_TYPE, which matches the
            // textures/block/transparent_<name>.png paths that TransparentTexturePack serves, so
            // model builders that check texture existence accept these references.
            exFileHelper.trackGenerated(
                    new ResourceLocation("heavy_bunker", "block/transparent_" + fam.name),
                    TEXTURE_TYPE
            );
        }
    }

    /**
     * Without an override the base block's registry path is used in the minecraft namespace, so a
     * block registered as stone gives minecraft:block/stone; the namespace is minecraft even for a
     * base block from another mod.
     */
    private ResourceLocation getTexture(Block baseBlock) {
        if (TEXTURE_OVERRIDES.containsKey(baseBlock)) {
            return mcLoc("block/" + TEXTURE_OVERRIDES.get(baseBlock));
        }
        return mcLoc("block/" + ForgeRegistries.BLOCKS.getKey(baseBlock).m_135815_());
    }

    private ResourceLocation getTransparentTexture(String familyName) {
        return new ResourceLocation("heavy_bunker", "block/transparent_" + familyName);
    }

    @Override
    protected void registerStatesAndModels() {

        for (Heavy_bunker.HeavyBlockFamily fam : Heavy_bunker.FAMILIES) {
            ResourceLocation texture = getTexture(fam.baseBlock);

            // Heavy opaque core with a model per crack level
            getVariantBuilder(fam.block.get()).forAllStates(state -> {
                // Each state gets a model by crack level: 0 gives heavy_<name> and 3 gives
                // heavy_<name>_crack3, all using the same texture.
                int crack = state.m_61143_(HeavyBlock.CRACK_LEVEL);
                String modelName = "heavy_" + fam.name + (crack > 0 ? "_crack" + crack : "");
                ModelFile model;
                if (crack == 0) {
                    model = models().cubeAll(modelName, texture);
                } else {
                    // cube_all parent with explicit #all and particle textures
                    model = models().withExistingParent(modelName, mcLoc("block/cube_all"))
                            .texture("all", texture)
                            .texture("particle", texture);
                }
                return ConfiguredModel.builder().modelFile(model).build();
            });

            stairsBlock(fam.stair.get(), texture);
            // The double slab reuses the model at the full heavy block's id instead of a separate
            // one.
            slabBlock(fam.slab.get(), fam.block.getId(), texture, texture, texture);
            wallBlock(fam.wall.get(), texture);

            // Transparent blocks (all translucent)
            ResourceLocation transparentTex = getTransparentTexture(fam.name);
            // The cube model is named reinforced_<name>_glass, and the translucent render type
            // lets the reduced alpha of the generated texture blend.
            simpleBlock(fam.transparentBlock.get(), models().cubeAll(
                    "reinforced_" + fam.name + "_glass", transparentTex
            ).renderType("translucent"));

            // The pane uses the transparent texture for both its faces and its edge.
            paneBlockWithRenderType(fam.transparentPane.get(), transparentTex, transparentTex, "translucent");

            // Transparent Stairs
            String stairName = "reinforced_" + fam.name + "_glass_stairs";
            // Each stair model is built by hand so it can carry the translucent render type; the
            // block then picks the straight, inner or outer model by shape.
            ModelFile stairModel = models()
                    .stairs(stairName, transparentTex, transparentTex, transparentTex)
                    .renderType("translucent");
            ModelFile stairInner = models()
                    .stairsInner(stairName + "_inner", transparentTex, transparentTex, transparentTex)
                    .renderType("translucent");
            ModelFile stairOuter = models()
                    .stairsOuter(stairName + "_outer", transparentTex, transparentTex, transparentTex)
                    .renderType("translucent");
            stairsBlock(fam.transparentStair.get(), stairModel, stairInner, stairOuter);

            // Transparent Walls
            String wallName = "reinforced_" + fam.name + "_glass_wall";
            // Walls follow the same pattern with post, low side and tall side models.
            ModelFile wallPost = models().wallPost(wallName + "_post", transparentTex)
                    .renderType("translucent");
            ModelFile wallSide = models().wallSide(wallName + "_side", transparentTex)
                    .renderType("translucent");
            ModelFile wallSideTall = models().wallSideTall(wallName + "_side_tall", transparentTex)
                    .renderType("translucent");
            wallBlock(fam.transparentWall.get(), wallPost, wallSide, wallSideTall);
        }

        // Transparent Core Blocks
        simpleBlock(Heavy_bunker.REINFORCED_GLASS.get(), models().cubeAll(
                "reinforced_glass", mcLoc("block/glass")
        ).renderType("cutout"));

        // Plain glass uses cutout while tinted glass and its pane use translucent, and both draw
        // vanilla textures directly rather than generated ones.
        simpleBlock(Heavy_bunker.REINFORCED_TINTED_GLASS.get(), models().cubeAll(
                "reinforced_tinted_glass", mcLoc("block/tinted_glass")
        ).renderType("translucent"));

        // The plain pane edge uses vanilla glass_pane_top, while the tinted pane uses tinted_glass
        // for its edge as well.
        paneBlockWithRenderType(Heavy_bunker.REINFORCED_GLASS_PANE.get(),
                mcLoc("block/glass"), mcLoc("block/glass_pane_top"), "cutout");
        paneBlockWithRenderType(Heavy_bunker.REINFORCED_TINTED_GLASS_PANE.get(),
                mcLoc("block/tinted_glass"), mcLoc("block/tinted_glass"), "translucent");

        // Transparent Stained Glass (all translucent)
        for (Heavy_bunker.StainedGlassFamily fam : Heavy_bunker.STAINED_GLASS_FAMILIES.values()) {
            // Textures follow vanilla naming from colorName, so a colorName of red gives
            // minecraft:block/red_stained_glass and red_stained_glass_pane_top.
            ResourceLocation glassTexture = mcLoc("block/" + fam.colorName + "_stained_glass");
            ResourceLocation paneTopTexture = mcLoc("block/" + fam.colorName + "_stained_glass_pane_top");

            simpleBlock(fam.block.get(), models().cubeAll(
                    "reinforced_" + fam.colorName + "_stained_glass", glassTexture
            ).renderType("translucent"));

            paneBlockWithRenderType(fam.pane.get(), glassTexture, paneTopTexture, "translucent");
        }
    }
}
