// Stand-in for Minecraft's BlockBehaviour; block properties are the engine's, so none is kept.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties m_60926_(BlockBehaviour block) { return new Properties(); }
        public Properties m_60955_() { return this; }
    }
}
