// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Only these fifteen blocks exist here, each a plain Block without its own properties, unlike
     * Minecraft's full and varied set.
     */
    public static final Block f_50069_ = register("stone"), f_50471_ = register("smooth_sandstone"),
            f_50473_ = register("smooth_red_sandstone"), f_50470_ = register("smooth_stone"), f_50062_ = register("sandstone"),
            f_50394_ = register("red_sandstone"), f_50137_ = register("basalt"), f_220859_ = register("ochre_froglight"),
            f_220860_ = register("verdant_froglight"), f_220861_ = register("pearlescent_froglight"),
            f_50492_ = register("purpur_block"), f_244477_ = register("bamboo_planks"), f_50058_ = register("glass"),
            f_152498_ = register("tinted_glass"), f_50185_ = register("glass_pane");

    private static Block register(String id) {
        Block block = new Block(new BlockBehaviour.Properties());
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }
}
