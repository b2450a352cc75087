package DA.heavy_bunker;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * The heavy core block of a family: an opaque block with a crack level from 0 (whole) to 3.
 */
public class HeavyBlock extends Block {
    public static final IntegerProperty CRACK_LEVEL = IntegerProperty.m_61631_("crack_level", 0, 3);

    public HeavyBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(CRACK_LEVEL, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(CRACK_LEVEL);
    }
}
