// Stand-in for Forge's AddPackFindersEvent.
package net.minecraftforge.event;

import java.util.function.Consumer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;

public record AddPackFindersEvent(PackType getPackType, Consumer<RepositorySource> sources) {
    public void addRepositorySource(RepositorySource source) { sources.accept(source); }
}
