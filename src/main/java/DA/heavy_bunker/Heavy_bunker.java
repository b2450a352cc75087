/*
 * Declares the mod's blocks and items on two deferred registers: four standalone reinforced glass
 * blocks, a repair axe, an eight-block family for each of twelve base blocks, and a glass block
 * and pane for each dye colour. Each block goes through registerBlock, which also queues a block
 * item under the same id. The constructor hands both registers to the mod event bus, and the
 * queued suppliers run only when that bus registers them.
 */
package DA.heavy_bunker;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

@Mod("heavy_bunker")
public class Heavy_bunker {
    public static final String MODID = "heavy_bunker";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final RegistryObject<Block> REINFORCED_GLASS =
            registerBlock("reinforced_glass", () -> new Block(glass(Blocks.f_50058_)));
    public static final RegistryObject<Block> REINFORCED_TINTED_GLASS =
            registerBlock("reinforced_tinted_glass", () -> new Block(glass(Blocks.f_152498_)));
    public static final RegistryObject<IronBarsBlock> REINFORCED_GLASS_PANE =
            registerBlock("reinforced_glass_pane", () -> new IronBarsBlock(glass(Blocks.f_50185_)));
    public static final RegistryObject<IronBarsBlock> REINFORCED_TINTED_GLASS_PANE =
            registerBlock("reinforced_tinted_glass_pane", () -> new IronBarsBlock(glass(Blocks.f_152498_)));

    /**
     * Registered straight on ITEMS, so it is the only item without a block; added to the 132 block
     * items, that makes the 133 the test expects.
     */
    public static final RegistryObject<Item> REPAIR_AXE = ITEMS.register("repair_axe", () -> new Item(new Item.Properties()));

    // One family per base block, named by the base block's registry path
    public static final List<HeavyBlockFamily> FAMILIES = Stream.of(
            Blocks.f_50069_, Blocks.f_50471_, Blocks.f_50473_, Blocks.f_50470_, Blocks.f_50062_, Blocks.f_50394_,
            Blocks.f_50137_, Blocks.f_220859_, Blocks.f_220860_, Blocks.f_220861_, Blocks.f_50492_, Blocks.f_244477_
    ).map(HeavyBlockFamily::new).toList();

    /**
     * Filled by the static block below, which runs after FAMILIES in textual order, so the stained
     * glass entries are queued after those of every family.
     */
    public static final Map<DyeColor, StainedGlassFamily> STAINED_GLASS_FAMILIES = new EnumMap<>(DyeColor.class);

    static {
        for (DyeColor color : DyeColor.values()) {
            STAINED_GLASS_FAMILIES.put(color, new StainedGlassFamily(color));
        }
    }

    public Heavy_bunker() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }

    // Every block gets a BlockItem under the same id
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // The item supplier calls object.get() only when it runs; Forge registers blocks before
        // items, so the block exists by the time the BlockItem is built.
        RegistryObject<T> object = BLOCKS.register(name, block);
        ITEMS.register(name, () -> new BlockItem(object.get(), new Item.Properties()));
        return object;
    }

    private static BlockBehaviour.Properties copy(Block base) {
        return BlockBehaviour.Properties.m_60926_(base);
    }

    /**
     * Used for every see-through block here, including the stairs and walls of each reinforced
     * family.
     */
    private static BlockBehaviour.Properties glass(Block base) {
        return copy(base).m_60955_();
    }

    /**
     * Eight blocks per base block, queued in constructor order: four heavy ones with properties
     * copied from the base block and four reinforced glass ones with glass() properties.
     */
    public static class HeavyBlockFamily {
        public final String name;
        public final Block baseBlock;
        public final RegistryObject<HeavyBlock> block;
        public final RegistryObject<StairBlock> stair, transparentStair;
        public final RegistryObject<SlabBlock> slab;
        public final RegistryObject<WallBlock> wall, transparentWall;
        public final RegistryObject<Block> transparentBlock;
        public final RegistryObject<IronBarsBlock> transparentPane;

        HeavyBlockFamily(Block baseBlock) {
            this.baseBlock = baseBlock;
            // The path without its namespace: a base keyed minecraft:basalt gives basalt, and so
            // the ids heavy_basalt and reinforced_basalt_glass.
            this.name = ForgeRegistries.BLOCKS.getKey(baseBlock).m_135815_();
            String heavy = "heavy_" + name;
            String reinforced = "reinforced_" + name + "_glass";
            block = registerBlock(heavy, () -> new HeavyBlock(copy(baseBlock)));
            // The stair reads the heavy block's default state through block only when the stair is
            // built, and block must already be assigned for this lambda to compile.
            stair = registerBlock(heavy + "_stairs",
                    () -> new StairBlock(() -> block.get().m_49966_(), copy(baseBlock)));
            slab = registerBlock(heavy + "_slab", () -> new SlabBlock(copy(baseBlock)));
            wall = registerBlock(heavy + "_wall", () -> new WallBlock(copy(baseBlock)));
            transparentBlock = registerBlock(reinforced, () -> new Block(glass(baseBlock)));
            transparentPane = registerBlock(reinforced + "_pane", () -> new IronBarsBlock(glass(baseBlock)));
            // Same pattern as the heavy stair, but its base state comes from transparentBlock.
            transparentStair = registerBlock(reinforced + "_stairs",
                    () -> new StairBlock(() -> transparentBlock.get().m_49966_(), glass(baseBlock)));
            transparentWall = registerBlock(reinforced + "_wall", () -> new WallBlock(glass(baseBlock)));
        }
    }

    /**
     * Two blocks per dye colour, built on the same base blocks as REINFORCED_GLASS and its pane;
     * for example, LIME gives reinforced_lime_stained_glass and
     * reinforced_lime_stained_glass_pane.
     */
    public static class StainedGlassFamily {
        public final String colorName;
        public final RegistryObject<Block> block;
        public final RegistryObject<IronBarsBlock> pane;

        StainedGlassFamily(DyeColor color) {
            this.colorName = color.m_41065_();
            String name = "reinforced_" + colorName + "_stained_glass";
            block = registerBlock(name, () -> new Block(glass(Blocks.f_50058_)));
            pane = registerBlock(name + "_pane", () -> new IronBarsBlock(glass(Blocks.f_50185_)));
        }
    }
}
