/*
 * Registers, on the client mod bus, a built-in resource pack that supplies generated transparent
 * block textures. During client-resource pack discovery it first fills the shared texture map. It
 * then adds a repository source that builds the pack at the top position, and every time the
 * pack's factory runs it creates a new TransparentTexturePack instance.
 */
package DA.heavy_bunker;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "heavy_bunker", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {
    @SubscribeEvent
    public static void addPackFinders(AddPackFindersEvent event) {
        // The event also fires for server data packs, and only client resources receive the
        // texture pack.
        if (event.getPackType() == PackType.CLIENT_RESOURCES) {
            // Pre-build the texture map so it's ready before the pack supplier runs
            TransparentTexturePack.buildTextureMap();

            event.addRepositorySource(consumer -> {
                Pack pack = Pack.m_245429_(
                        "heavy_bunker_transparent",
                        Component.m_237113_("Heavy Bunker Transparent Textures"),
                        true,
                        id -> new TransparentTexturePack(),
                        PackType.CLIENT_RESOURCES,
                        Pack.Position.TOP,
                        PackSource.f_10528_
                );
                // The pack is handed to the consumer only when the factory produced one; a null
                // result is dropped without any log.
                if (pack != null) {
                    consumer.accept(pack);
                }
            });
        }
    }
}
