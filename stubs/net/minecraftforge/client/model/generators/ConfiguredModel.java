// Stand-in for Forge's ConfiguredModel.
package net.minecraftforge.client.model.generators;

/**
 * Keeps only the model file, while Forge's ConfiguredModel also holds x and y rotation, uvlock and
 * weight.
 */
public record ConfiguredModel(ModelFile model) {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private ModelFile model;

        public Builder modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public ConfiguredModel[] build() { return new ConfiguredModel[] {new ConfiguredModel(model)}; }
    }
}
