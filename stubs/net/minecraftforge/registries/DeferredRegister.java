// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public void register(IEventBus bus) { bus.register(this); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        // A repeated name is queued again here, whereas Forge rejects it as a duplicate
        // registration.
        entries.add(() -> registry.register(object.getId(), object.value = supplier.get()));
        return object;
    }

    /** Makes and registers the entries when the bus posts their registry's RegisterEvent. */
    @SubscribeEvent
    public void addEntries(RegisterEvent event) {
        if (event.registry() == registry) entries.forEach(Runnable::run);
    }
}
