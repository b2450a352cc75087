// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    private final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    /**
     * The properties are dropped here, while Minecraft's Block keeps them for its behaviour.
     */
    public Block(BlockBehaviour.Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        m_7926_(builder);
        stateDefinition = builder.build();
        defaultState = stateDefinition.m_61056_().get(0);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    public StateDefinition<Block, BlockState> m_49965_() { return stateDefinition; }
    public BlockState m_49966_() { return defaultState; }
    protected final void m_49959_(BlockState state) { defaultState = state; }
}
