// Stand-in for Forge's ExistingFileHelper; the game's own ("minecraft") resources count as present.
package net.minecraftforge.common.data;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class ExistingFileHelper {
    private final Set<String> generated = new HashSet<>();

    public void trackGenerated(ResourceLocation location, ResourceType type) { generated.add(type.file(location)); }
    /**
     * Other namespaces count only when tracked as generated here; Forge also looks through the
     * resource packs it was given.
     */
    public boolean exists(ResourceLocation location, ResourceType type) { return location.m_135827_().equals("minecraft") || generated.contains(type.file(location)); }

    public record ResourceType(PackType packType, String suffix, String prefix) {
        String file(ResourceLocation location) { return packType + "/" + location.m_135827_() + "/" + prefix + "/" + location.m_135815_() + suffix; }
    }
}
