// Stand-in for Minecraft's VanillaPackResources: reads the game's assets from a folder in place of its jar.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.nio.file.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;

public record VanillaPackResources(Path root) {
    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
        Path file = root.resolve("assets/" + location.m_135827_() + "/" + location.m_135815_());
        return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null;
    }
}
