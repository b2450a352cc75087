// Stand-in for Forge's BlockStateProvider.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.*;
import java.util.function.Function;
import java.util.stream.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final ModelProvider models;
    private final Map<Block, Map<String, ?>> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) { this.output = output; models = new ModelProvider(output, modid, "block", exFileHelper); }
    protected abstract void registerStatesAndModels();
    public ModelProvider models() { return models; }
    public ResourceLocation mcLoc(String path) { return models.mcLoc(path); }
    private static String name(Block block) { return ForgeRegistries.BLOCKS.getKey(block).m_135815_(); }
    private static Map<String, String> model(ModelFile model) { return Map.of("model", model.getLocation().toString()); }

    public void run() throws IOException {
        registerStatesAndModels();
        models.run();
        for (Block block : registeredBlocks.keySet()) output.write("blockstates", ForgeRegistries.BLOCKS.getKey(block), registeredBlocks.get(block));
    }

    public interface VariantBlockStateBuilder { void forAllStates(Function<BlockState, ConfiguredModel[]> mapper); }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        // Only the first model for each state is kept, while Forge writes every model given as a
        // list that is picked at random by weight.
        return mapper -> registeredBlocks.put(block, Map.of("variants", block.m_49965_().m_61056_().stream().collect(Collectors.toMap(
                state -> state.values.entrySet().stream().map(value -> value.getKey().name + "=" + value.getValue()).collect(Collectors.joining(",")),
                state -> model(mapper.apply(state)[0].model()), (first, second) -> first, LinkedHashMap::new))));
    }

    /** A state that applies each of the block's models: the stand-in's form of vanilla's part by part states. */
    public void simpleBlock(Block block, ModelFile... models) {
        registeredBlocks.put(block, Map.of("multipart", Stream.of(models).map(model -> Map.of("apply", model(model))).toList()));
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String name = name(block);
        // Forge writes stair variants by facing, half and shape with rotations, but here the three
        // models only go into one multipart list.
        stairsBlock(block, models.stairs(name, texture, texture, texture), models.stairsInner(name + "_inner", texture, texture, texture),
                models.stairsOuter(name + "_outer", texture, texture, texture));
    }

    public void stairsBlock(StairBlock block, ModelFile stairs, ModelFile inner, ModelFile outer) { simpleBlock(block, stairs, inner, outer); }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        simpleBlock(block, models.sided(name(block), "slab", side, bottom, top),
                models.sided(name(block) + "_top", "slab_top", side, bottom, top), models.getExistingFile(doubleslab));
    }

    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String name = name(block);
        wallBlock(block, models.wallPost(name + "_post", texture), models.wallSide(name + "_side", texture), models.wallSideTall(name + "_side_tall", texture));
    }

    public void wallBlock(WallBlock block, ModelFile post, ModelFile side, ModelFile sideTall) { simpleBlock(block, post, side, sideTall); }

    /**
     * Forge gives each pane part a condition on the connected sides, but here every part applies
     * without a condition.
     */
    public void paneBlockWithRenderType(IronBarsBlock block, ResourceLocation pane, ResourceLocation edge, String renderType) {
        simpleBlock(block, Stream.of("post", "side", "side_alt", "noside", "noside_alt").map(part -> {
            ModelFile model = models.single(name(block) + "_" + part, "template_glass_pane_" + part, "pane", pane).renderType(renderType);
            return part.startsWith("noside") ? model : model.texture("edge", edge);
        }).toArray(ModelFile[]::new));
    }
}
