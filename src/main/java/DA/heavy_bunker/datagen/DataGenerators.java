/*
 * Hooks data generation for the mod: on the data gathering event it queues the block state
 * provider and then the item model provider on the event's generator.
 */
package DA.heavy_bunker.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "heavy_bunker", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // Block models first: the item models name them as parents.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, existingFileHelper));
        // Both providers are gated by includeClient, so a run without client output writes no
        // models and no block states.
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, existingFileHelper));
    }
}
