// Stand-in for Minecraft's PackOutput.
package net.minecraft.data;

import com.google.gson.*;
import java.io.IOException;
import java.nio.file.*;
import net.minecraft.resources.ResourceLocation;

public record PackOutput(Path root) {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /**
     * Writes the JSON itself, while Minecraft's PackOutput only resolves output paths.
     */
    public void write(String folder, ResourceLocation id, Object json) throws IOException {
        Path file = root.resolve("assets/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(json));
    }
}
