/*
 * Serves heavy_bunker textures named textures/block/transparent_<family>.png by loading the mapped
 * vanilla block texture, rescaling every pixel's alpha and encoding the result on first request.
 * The static TEXTURE_MAP, rebuilt by buildTextureMap from the block families, drives both
 * single-resource lookup and listing, so it must be filled before the pack is queried. Both paths
 * hand out lazy suppliers that go through getOrGenerateTexture, which caches encoded bytes per
 * instance until close. If no vanilla source can be opened, a checkerboard fallback is generated
 * instead.
 */
package DA.heavy_bunker;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.VanillaPackResources;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.resources.IoSupplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A resource pack that provides transparent versions of vanilla textures
 * for use with reinforced glass/glass pane models.
 */
public class TransparentTexturePack implements PackResources {

    private static final Logger LOGGER = LoggerFactory.getLogger("HeavyBunker");
    /**
     * A source alpha a becomes a*140/255 with integer division, so 255 becomes 140, 128 becomes 70
     * and 0 stays 0.
     */
    private static final int ALPHA_LEVEL = 140;
    private static final String NAMESPACE = "heavy_bunker";

    // Map: transparent texture name -> vanilla texture path (relative to textures/block/)
    private static final Map<String, String> TEXTURE_MAP = new LinkedHashMap<>();

    // Which vanilla texture each family should fetch (by vanilla name, without .png);
    // families not listed use their own name
    private static final Map<String, String> VANILLA_OVERRIDES = new HashMap<>();

    static {
        // Keyed by family name; a family absent here reads the vanilla texture of its own name, so
        // a family named stone would read stone.
        VANILLA_OVERRIDES.put("smooth_sandstone", "sandstone_top");
        VANILLA_OVERRIDES.put("smooth_red_sandstone", "red_sandstone_top");
        VANILLA_OVERRIDES.put("smooth_stone", "smooth_stone");
        VANILLA_OVERRIDES.put("sandstone", "sandstone");
        VANILLA_OVERRIDES.put("red_sandstone", "red_sandstone");
        VANILLA_OVERRIDES.put("basalt", "basalt_side");
        VANILLA_OVERRIDES.put("ochre_froglight", "ochre_froglight_side");
        VANILLA_OVERRIDES.put("verdant_froglight", "verdant_froglight_side");
        VANILLA_OVERRIDES.put("pearlescent_froglight", "pearlescent_froglight_side");
        VANILLA_OVERRIDES.put("purpur_block", "purpur_block");
        VANILLA_OVERRIDES.put("bamboo_planks", "bamboo_planks");
    }

    /**
     * Call this after the blocks are built to register texture mappings.
     */
    public static void buildTextureMap() {
        // Clearing first makes repeated calls rebuild rather than accumulate; entries follow
        // FAMILIES order, and a duplicate family name keeps only the later entry's vanilla name.
        TEXTURE_MAP.clear();
        for (Heavy_bunker.HeavyBlockFamily fam : Heavy_bunker.FAMILIES) {
            String vanillaName = VANILLA_OVERRIDES.getOrDefault(fam.name, fam.name);
            TEXTURE_MAP.put("transparent_" + fam.name, vanillaName);
        }
        LOGGER.info("Heavy Bunker: Registered {} transparent texture mappings", TEXTURE_MAP.size());
    }

    /**
     * Encoded bytes per transparent key, held per pack instance and emptied by close.
     */
    private final Map<String, byte[]> textureCache = new ConcurrentHashMap<>();

    @Nullable
    @Override
    public IoSupplier<InputStream> m_8017_(String... elements) {
        // Lookups by raw path elements always get null; textures are served only through the typed
        // lookup below.
        return null;
    }

    @Nullable
    @Override
    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
        if (type != PackType.CLIENT_RESOURCES) return null;
        if (!NAMESPACE.equals(location.m_135827_())) return null;

        String path = location.m_135815_();
        if (!path.startsWith("textures/block/transparent_") || !path.endsWith(".png")) return null;

        // Strips the folder and extension: textures/block/transparent_basalt.png gives key
        // transparent_basalt, which resolves to basalt_side when a family named basalt exists.
        String key = path.substring("textures/block/".length(), path.length() - ".png".length());
        final String vanillaName = TEXTURE_MAP.get(key);

        // A transparent name with no registered family returns null rather than the fallback
        // texture.
        if (vanillaName == null) return null;

        // Generation is deferred until the supplier is opened, and any failure is rethrown
        // unwrapped through sneakyThrow.
        return () -> {
            try {
                return getOrGenerateTexture(key, vanillaName);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        };
    }

    @Override
    public void m_8031_(PackType type, String namespace, String path, PackResources.ResourceOutput output) {
        if (type != PackType.CLIENT_RESOURCES) return;
        if (!NAMESPACE.equals(namespace)) return;
        // Listing answers only for the two folders that hold the generated textures; any other
        // path lists nothing.
        if (!path.equals("textures") && !path.equals("textures/block")) return;

        for (Map.Entry<String, String> entry : TEXTURE_MAP.entrySet()) {
            final String key = entry.getKey();
            final String vanillaName = entry.getValue();
            ResourceLocation loc = new ResourceLocation(NAMESPACE, "textures/block/" + key + ".png");
            // Each listed texture gets its own supplier capturing key and vanilla name, so nothing
            // is decoded until that texture is opened.
            output.accept(loc, () -> {
                try {
                    return getOrGenerateTexture(key, vanillaName);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
        }
    }

    @Override
    public Set<String> m_5698_(PackType type) {
        if (type == PackType.CLIENT_RESOURCES) {
            return Set.of(NAMESPACE);
        }
        return Set.of();
    }

    @Nullable
    @Override
    public <T> T m_5550_(MetadataSectionSerializer<T> serializer) throws IOException {
        // Only the section named pack is built, with a fixed description; every other metadata
        // section is reported as absent with null.
        if (serializer.m_7991_().equals("pack")) {
            @SuppressWarnings("unchecked")
            T meta = (T) new PackMetadataSection(
                    Component.m_237113_("Heavy Bunker Transparent Textures"),
                    15
            );
            return meta;
        }
        return null;
    }

    @Override
    public String m_5542_() {
        return "heavy_bunker_transparent_textures";
    }

    @Override
    public void close() {
        // Later requests on this instance regenerate from the vanilla source.
        textureCache.clear();
    }

    /**
     * The lookup and insert are separate steps, so concurrent misses can each generate the bytes
     * and the later put replaces the earlier. Each call returns a new stream over the shared
     * array, so callers can read and close independently.
     */
    private InputStream getOrGenerateTexture(String key, String vanillaName) throws IOException {
        byte[] cached = textureCache.get(key);
        if (cached != null) {
            return new ByteArrayInputStream(cached);
        }

        byte[] generated = generateTransparentTexture(vanillaName);
        textureCache.put(key, generated);
        return new ByteArrayInputStream(generated);
    }

    private byte[] generateTransparentTexture(String vanillaTextureName) throws IOException {
        ResourceLocation vanillaLoc = new ResourceLocation("minecraft", "textures/block/" + vanillaTextureName + ".png");

        InputStream vanillaStream = null;
        // Any exception while reaching the vanilla pack through the running client is logged at
        // debug level and treated like a missing texture.
        try {
            VanillaPackResources vanillaPack = Minecraft.m_91087_().m_246804_();
            IoSupplier<InputStream> supplier = vanillaPack.m_214146_(PackType.CLIENT_RESOURCES, vanillaLoc);
            if (supplier != null) {
                vanillaStream = supplier.m_247737_();
            }
        } catch (Exception e) {
            LOGGER.debug("Could not access vanilla pack for texture {}: {}", vanillaTextureName, e.getMessage());
        }

        // Second source: the same asset path, looked up as an absolute resource through this
        // class.
        if (vanillaStream == null) {
            String classPath = "/assets/minecraft/textures/block/" + vanillaTextureName + ".png";
            vanillaStream = TransparentTexturePack.class.getResourceAsStream(classPath);
        }

        if (vanillaStream == null) {
            LOGGER.error("Heavy Bunker: Could not find vanilla texture '{}'! Using fallback.", vanillaTextureName);
            return createFallbackTexture();
        }

        // The source stream is closed right after decoding, and both images are closed only after
        // the new one has been encoded to bytes.
        NativeImage original = NativeImage.m_85058_(vanillaStream);
        vanillaStream.close();

        NativeImage transparent = new NativeImage(original.m_84982_(), original.m_85084_(), false);

        for (int y = 0; y < original.m_85084_(); y++) {
            for (int x = 0; x < original.m_84982_(); x++) {
                int pixel = original.m_84985_(x, y);
                // Only the top byte is rescaled and the low 24 bits are kept unchanged; a top byte
                // of 0xFF gives 255*140/255 = 140.
                int alpha = (pixel >> 24) & 0xFF;
                int newAlpha = (alpha * ALPHA_LEVEL) / 255;
                int newPixel = (pixel & 0x00FFFFFF) | (newAlpha << 24);
                transparent.m_84988_(x, y, newPixel);
            }
        }

        byte[] pngBytes = transparent.m_85121_();
        original.close();
        transparent.close();
        return pngBytes;
    }

    private byte[] createFallbackTexture() throws IOException {
        NativeImage img = new NativeImage(16, 16, false);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                // Alternates two colours in 4x4 cells: x=5, y=2 gives 1+0 = 1, which is odd, so
                // that pixel takes the second colour.
                boolean check = ((x / 4) + (y / 4)) % 2 == 0;
                int color = check ? 0x8CFF00FF : 0x8C000000;
                img.m_84988_(x, y, color);
            }
        }
        byte[] result = img.m_85121_();
        img.close();
        return result;
    }

    /**
     * Rethrows any Throwable without wrapping: the cast to T is unchecked and erased at runtime,
     * so a checked exception passes out of the supplier lambda unchanged; the RuntimeException
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
