/*
 * Bare block entity for the frozen throne block; each construction fetches FROZEN_THRONE_ENTITY,
 * so the type must be registered first.
 */
package com.milavo.frozenfortress.block.entity;

import com.milavo.frozenfortress.registry.FFBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FrozenThroneBlockEntity extends BlockEntity {

    public FrozenThroneBlockEntity(BlockPos pos, BlockState state) {
        super(FFBlocks.FROZEN_THRONE_ENTITY.get(), pos, state);
    }
}
