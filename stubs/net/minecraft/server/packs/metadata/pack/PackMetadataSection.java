// Stand-in for Minecraft's PackMetadataSection.
package net.minecraft.server.packs.metadata.pack;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public record PackMetadataSection(Component m_10373_, int m_10374_) {
    /**
     * Unlike Minecraft's, this serializer only names the section and reads no JSON.
     */
    public static final MetadataSectionSerializer<PackMetadataSection> f_10366_ = () -> "pack";
}
