// Stand-in for Minecraft's Pack.
package net.minecraft.server.packs.repository;

import java.io.IOException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;

public record Pack(String m_10446_, Component m_10429_, boolean m_10449_, ResourcesSupplier resources, Position m_10451_) {
    /**
     * The type and source are ignored here, while Minecraft's uses the type to judge whether the
     * pack format is compatible.
     */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        try (PackResources pack = resources.m_247679_(id)) {
            return pack.m_5550_(PackMetadataSection.f_10366_) == null ? null : new Pack(id, title, required, resources, position);
        } catch (IOException e) {
            return null;
        }
    }

    public PackResources m_10445_() { return resources.m_247679_(m_10446_); }

    public enum Position { TOP, BOTTOM }

    public interface ResourcesSupplier { PackResources m_247679_(String id); }
}
