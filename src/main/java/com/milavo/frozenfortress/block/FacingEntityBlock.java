/*
 * A block with a direction property in its state that makes its block entity from a supplied type;
 * FFBlocks builds all three of its blocks from this class, each with its own type.
 */
package com.milavo.frozenfortress.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** A block that faces a horizontal direction and holds a block entity of one type. */
public class FacingEntityBlock extends Block implements EntityBlock {

    /**
     * Held as a supplier because the block is built before its block entity type is registered; it
     * is resolved only when a block entity is made.
     */
    private final Supplier<? extends BlockEntityType<?>> type;

    public FacingEntityBlock(Supplier<? extends BlockEntityType<?>> type) {
        super(Properties.m_284310_());
        this.type = type;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return type.get().m_155264_(pos, state);
    }
}
