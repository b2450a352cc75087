/*
 * Generates item models for the family blocks, the glass blocks and the repair axe. Most block
 * items take as parent the block model at their own path. Walls get inventory models built from
 * the texture, and panes are flat item/generated sprites with a block texture as layer0. The
 * transparent family textures are registered as generated in the constructor, so these references
 * pass existence checks.
 */
package DA.heavy_bunker.datagen;

import DA.heavy_bunker.Heavy_bunker;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItemModelProvider extends ItemModelProvider {
    /**
     * Kept identical to the table in ModBlockStateProvider so wall inventory models use the same
     * texture as the placed walls.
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

    private static final ExistingFileHelper.ResourceType TEXTURE_TYPE =
            new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".png", "textures");

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "heavy_bunker", existingFileHelper);

        for (Heavy_bunker.HeavyBlockFamily fam : Heavy_bunker.FAMILIES) {
            // Needed here because transparent wall inventory models and pane items reference these
            // textures directly.
            existingFileHelper.trackGenerated(
                    new ResourceLocation("heavy_bunker", "block/transparent_" + fam.name),
                    TEXTURE_TYPE
            );
        }
    }

    private ResourceLocation getTexture(Block baseBlock) {
        if (TEXTURE_OVERRIDES.containsKey(baseBlock)) {
            return mcLoc("block/" + TEXTURE_OVERRIDES.get(baseBlock));
        }
        return mcLoc("block/" + ForgeRegistries.BLOCKS.getKey(baseBlock).m_135815_());
    }

    @Override
    protected void registerModels() {
        for (Heavy_bunker.HeavyBlockFamily fam : Heavy_bunker.FAMILIES) {
            // Each parent is the block model at the same registry path, which must already exist
            // as a generated model.
            withExistingParent(fam.block.getId().m_135815_(), modLoc("block/" + fam.block.getId().m_135815_()));
            withExistingParent(fam.stair.getId().m_135815_(), modLoc("block/" + fam.stair.getId().m_135815_()));
            withExistingParent(fam.slab.getId().m_135815_(), modLoc("block/" + fam.slab.getId().m_135815_()));

            ResourceLocation texture = getTexture(fam.baseBlock);
            // Wall items get an inventory model built from the texture instead of inheriting a
            // block model.
            wallInventory(fam.wall.getId().m_135815_(), texture);

            withExistingParent(fam.transparentBlock.getId().m_135815_(), modLoc("block/" + fam.transparentBlock.getId().m_135815_()));
            ResourceLocation transparentTex = new ResourceLocation("heavy_bunker", "block/transparent_" + fam.name);
            // Panes show as a flat sprite of the transparent texture instead of a 3D block model.
            withExistingParent(fam.transparentPane.getId().m_135815_(), mcLoc("item/generated"))
                    .texture("layer0", transparentTex);
            withExistingParent(fam.transparentStair.getId().m_135815_(), modLoc("block/" + fam.transparentStair.getId().m_135815_()));
            wallInventory(fam.transparentWall.getId().m_135815_(), transparentTex);
        }

        // These parents match the model names that ModBlockStateProvider writes for the core glass
        // blocks.
        withExistingParent("reinforced_glass", modLoc("block/reinforced_glass"));
        withExistingParent("reinforced_tinted_glass", modLoc("block/reinforced_tinted_glass"));
        // Glass pane items use the full glass texture, not the pane edge texture.
        withExistingParent("reinforced_glass_pane", mcLoc("item/generated"))
                .texture("layer0", mcLoc("block/glass"));
        withExistingParent("reinforced_tinted_glass_pane", mcLoc("item/generated"))
                .texture("layer0", mcLoc("block/tinted_glass"));

        for (Heavy_bunker.StainedGlassFamily fam : Heavy_bunker.STAINED_GLASS_FAMILIES.values()) {
            withExistingParent("reinforced_" + fam.colorName + "_stained_glass", modLoc("block/reinforced_" + fam.colorName + "_stained_glass"));
            // Stained panes likewise use the full glass texture of their colour.
            withExistingParent("reinforced_" + fam.colorName + "_stained_glass_pane", mcLoc("item/generated"))
                    .texture("layer0", mcLoc("block/" + fam.colorName + "_stained_glass"));
        }

        // The repair axe reuses the vanilla stone_axe texture under the handheld parent.
        handheld(Heavy_bunker.REPAIR_AXE.getId().m_135815_(), mcLoc("item/stone_axe"));
    }

    /**
     * Builds an item model with the handheld parent and the given texture as layer0.
     */
    private void handheld(String name, ResourceLocation texture) {
        withExistingParent(name, mcLoc("item/handheld"))
                .texture("layer0", texture);
    }
}
