// Stand-in for Minecraft's client, its vanilla assets read from a folder named at start.
package net.minecraft.client;

import java.nio.file.Path;
import net.minecraft.server.packs.VanillaPackResources;

public class Minecraft {
    private static Minecraft instance;
    private final VanillaPackResources vanillaPack;

    public Minecraft(Path vanillaAssets) { vanillaPack = new VanillaPackResources(vanillaAssets); instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public VanillaPackResources m_246804_() { return vanillaPack; }
}
