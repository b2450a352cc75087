// Stand-in for Minecraft's MetadataSectionSerializer.
package net.minecraft.server.packs.metadata;

public interface MetadataSectionSerializer<T> {
    String m_7991_();
}
