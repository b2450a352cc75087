// Stand-in for the Forge client's start: loads the mod as Forge does, then runs its client pack or its data generation.
package net.minecraftforge.fml;

import DA.heavy_bunker.Heavy_bunker;
import java.io.InputStream;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.repository.*;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class Launcher {
    private static IEventBus modBus;

    public static void main(String[] args) throws Exception {
        if (args[0].equals("data")) {
            DataGenerator generator = new DataGenerator(Path.of(args[1]));
            load().post(new GatherDataEvent(generator, new ExistingFileHelper()));
            generator.run();
            System.out.println("data written to " + args[1]);
            return;
        }
        new Minecraft(Path.of(args[1]));
        for (Pack pack : findPacks(PackType.CLIENT_RESOURCES)) {
            System.out.printf("pack %s \"%s\" required=%s position=%s%n", pack.m_10446_(), pack.m_10429_().getString(), pack.m_10449_(), pack.m_10451_());
            try (PackResources resources = pack.m_10445_()) {
                Map<ResourceLocation, IoSupplier<InputStream>> textures = new LinkedHashMap<>();
                for (String namespace : resources.m_5698_(PackType.CLIENT_RESOURCES)) {
                    resources.m_8031_(PackType.CLIENT_RESOURCES, namespace, "textures/block", textures::put);
                }
                for (ResourceLocation id : textures.keySet()) {
                    Path file = Path.of(args[2], id.m_135827_(), id.m_135815_());
                    Files.createDirectories(file.getParent());
                    Files.write(file, textures.get(id).m_247737_().readAllBytes());
                    System.out.println("  " + id + " -> " + file);
                }
            }
        }
    }

    /** Constructs the mod, registers its mod bus subscribers as Forge's scan does, and fills the registries; once. */
    public static IEventBus load() throws Exception {
        if (modBus != null) return modBus;
        modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new Heavy_bunker();
        Path root = Path.of(Heavy_bunker.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve("DA"))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""));
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Only client mod-bus subscribers are registered and the modid is not compared;
                // Forge also registers Forge-bus subscribers on its main bus.
                if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    modBus.register(type);
                }
            }
        }
        // Only blocks and items get a RegisterEvent here, blocks first, while Forge posts one for
        // every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        return modBus;
    }

    public static List<Pack> findPacks(PackType type) throws Exception {
        List<RepositorySource> sources = new ArrayList<>();
        load().post(new AddPackFindersEvent(type, sources::add));
        List<Pack> packs = new ArrayList<>();
        for (RepositorySource source : sources) source.m_7686_(packs::add);
        return packs;
    }
}
