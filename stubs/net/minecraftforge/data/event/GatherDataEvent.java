// Stand-in for Forge's GatherDataEvent; the stand-in's data run is for client data.
package net.minecraftforge.data.event;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;

public record GatherDataEvent(DataGenerator getGenerator, ExistingFileHelper getExistingFileHelper) {
    public boolean includeClient() { return true; }
}
