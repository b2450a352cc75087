/*
 * Checks the mod's registration, its client texture pack and a data run. The two pack tests share
 * open(), which writes a three-pixel sandstone_top into a temporary vanilla folder, starts a
 * client on it and opens the first client pack. read() then decodes one transparent_<family>
 * texture, so the tests can see how alpha is scaled and when a checkerboard replaces a missing
 * source. The data test parses the block state and model JSON files that the run writes.
 */
package DA.heavy_bunker;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.mojang.blaze3d.platform.NativeImage;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HeavyBunkerTest {
    static final PackType CLIENT = PackType.CLIENT_RESOURCES;
    /**
     * Its path is reused under the minecraft namespace below, to check that the pack answers only
     * in its own namespace.
     */
    static final ResourceLocation STONE = id("textures/block/transparent_stone.png");

    static ResourceLocation id(String path) { return new ResourceLocation("heavy_bunker", path); }

    @Test
    void loadingRegistersEveryBlockWithItsItemAndTheCrackLevels() throws Exception {
        // Runs before any registry lookup so that the mod's entries are present.
        Launcher.load();
        // The eight ids of one family (basalt), the two of one colour (lime) and the four
        // standalone glass blocks.
        List<ResourceLocation> blocks = List.of("heavy_basalt", "heavy_basalt_stairs", "heavy_basalt_slab", "heavy_basalt_wall",
                "reinforced_basalt_glass", "reinforced_basalt_glass_pane", "reinforced_basalt_glass_stairs", "reinforced_basalt_glass_wall",
                "reinforced_lime_stained_glass", "reinforced_lime_stained_glass_pane", "reinforced_glass", "reinforced_tinted_glass",
                "reinforced_glass_pane", "reinforced_tinted_glass_pane").stream().map(HeavyBunkerTest::id).toList();
        assertTrue(ForgeRegistries.BLOCKS.getKeys().containsAll(blocks));
        // Each block id must also name an item, and the axe is the one extra item.
        assertTrue(ForgeRegistries.ITEMS.getKeys().containsAll(blocks) && ForgeRegistries.ITEMS.getKeys().contains(id("repair_axe")));
        // 12 families of 8 blocks, 16 colours of 2 and the 4 reinforced glass blocks; a block item each and the axe
        assertEquals(132, ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.m_135827_().equals("heavy_bunker")).count());
        // Items are counted without a namespace filter, unlike blocks, where the vanilla base
        // blocks are registered beside the mod's.
        assertEquals(133, ForgeRegistries.ITEMS.getKeys().size());

        Block heavy = Heavy_bunker.FAMILIES.get(0).block.get();
        // All four crack levels appear as states, and the default is level 0, as HeavyBlock's
        // constructor sets it.
        assertEquals(List.of(0, 1, 2, 3), heavy.m_49965_().m_61056_().stream().map(state -> state.m_61143_(HeavyBlock.CRACK_LEVEL)).toList());
        assertEquals(0, heavy.m_49966_().m_61143_(HeavyBlock.CRACK_LEVEL));
    }

    /** Starts the client on vanilla assets that hold only sandstone_top, and opens the pack found. */
    static PackResources open(Path vanilla) throws Exception {
        // Three pixels that share RGB 0x336699 with alpha 0xFF, 0x80 and 0x00, so the alpha
        // handling shows pixel by pixel.
        NativeImage image = new NativeImage(1, 3, false);
        image.m_84988_(0, 0, 0xFF336699);
        image.m_84988_(0, 1, 0x80336699);
        image.m_84988_(0, 2, 0x00336699);
        // Only sandstone_top exists among the vanilla textures, so the stone texture read later
        // has to fall back.
        Files.write(Files.createDirectories(vanilla.resolve("assets/minecraft/textures/block")).resolve("sandstone_top.png"), image.m_85121_());
        new Minecraft(vanilla);
        return Launcher.findPacks(CLIENT).get(0).m_10445_();
    }

    static NativeImage read(PackResources pack, String family) throws Exception {
        return NativeImage.m_85058_(pack.m_214146_(CLIENT, id("textures/block/transparent_" + family + ".png")).m_247737_());
    }

    @Test
    void clientPackScalesAlphaOfTheVanillaTextureOrGivesTheCheckerboard(@TempDir Path vanilla) throws Exception {
        try (PackResources pack = open(vanilla)) {
            List<Pack> packs = Launcher.findPacks(CLIENT);
            assertEquals(1, packs.size());
            assertEquals(List.of("heavy_bunker_transparent", true, Pack.Position.TOP), List.of(packs.get(0).m_10446_(), packs.get(0).m_10449_(), packs.get(0).m_10451_()));
            assertTrue(Launcher.findPacks(PackType.SERVER_DATA).isEmpty());

            NativeImage image = read(pack, "smooth_sandstone");
            // Alpha 255 becomes 0x8C (140), 128 becomes 0x46 (70) and 0 stays 0, while the colour
            // bits stay 0x336699.
            assertEquals(List.of(0x8C336699, 0x46336699, 0x00336699), List.of(image.m_84985_(0, 0), image.m_84985_(0, 1), image.m_84985_(0, 2)));
            NativeImage fallback = read(pack, "stone");
            // Stone has no vanilla texture here, so it gets a checkerboard 16 pixels wide, made of
            // magenta and black squares at the same alpha 0x8C.
            assertEquals(List.of(16, 0x8CFF00FF, 0x8C000000, 0x8CFF00FF),
                    List.of(fallback.m_84982_(), fallback.m_84985_(0, 0), fallback.m_84985_(4, 0), fallback.m_84985_(5, 5)));
        }
    }

    @Test
    void clientPackAnswersNothingButItsOwnTexturesListingAndMetadata(@TempDir Path vanilla) throws Exception {
        try (PackResources pack = open(vanilla)) {
            // A minecraft id, a mod path without the transparent_ prefix and a family that does
            // not exist must all give null.
            for (ResourceLocation other : List.of(new ResourceLocation("minecraft", STONE.m_135815_()), id("textures/block/stone.png"), id("textures/block/transparent_dirt.png"))) {
                assertNull(pack.m_214146_(CLIENT, other), other.toString());
            }
            assertNull(pack.m_214146_(PackType.SERVER_DATA, STONE));

            List<ResourceLocation> listed = new ArrayList<>();
            // Five listings in all feed one list, and only its size and the presence of STONE are
            // checked.
            for (String path : List.of("textures", "textures/block", "textures/item")) pack.m_8031_(CLIENT, "heavy_bunker", path, (id, texture) -> listed.add(id));
            pack.m_8031_(CLIENT, "minecraft", "textures", (id, texture) -> listed.add(id));
            pack.m_8031_(PackType.SERVER_DATA, "heavy_bunker", "textures", (id, texture) -> listed.add(id));
            assertEquals(24, listed.size());
            assertTrue(listed.contains(STONE));

            assertEquals(15, pack.m_5550_(PackMetadataSection.f_10366_).m_10374_());
            assertNull(pack.m_5550_(() -> "filter"));
        }
    }

    static JsonObject json(Path file) throws Exception { return JsonParser.parseString(Files.readString(file)).getAsJsonObject(); }

    @Test
    void dataRunWritesStatesAndModelsForEveryBlockAndItem(@TempDir Path out) throws Exception {
        Launcher.main(new String[] {"data", out.toString()});
        Path assets = out.resolve("assets/heavy_bunker");
        JsonObject variants = json(assets.resolve("blockstates/heavy_stone.json")).getAsJsonObject("variants");
        assertEquals(4, variants.size());
        for (int crack = 0; crack < 4; crack++) {
            // Level 0 maps to the plain model and higher levels to a _crack suffix; for example,
            // crack_level=2 gives heavy_bunker:block/heavy_stone_crack2.
            assertEquals("heavy_bunker:block/heavy_stone" + (crack > 0 ? "_crack" + crack : ""), variants.getAsJsonObject("crack_level=" + crack).get("model").getAsString());
        }
        JsonObject glass = json(assets.resolve("models/block/reinforced_stone_glass.json"));
        assertEquals("translucent", glass.get("render_type").getAsString());
        assertEquals("heavy_bunker:block/transparent_stone", glass.getAsJsonObject("textures").get("all").getAsString());
        // Every registered item, repair_axe included, needs an item model file.
        for (ResourceLocation item : ForgeRegistries.ITEMS.getKeys()) assertTrue(Files.exists(assets.resolve("models/item/" + item.m_135815_() + ".json")), item.toString());
        assertEquals("minecraft:item/handheld", json(assets.resolve("models/item/repair_axe.json")).get("parent").getAsString());
    }
}
