/*
 * Bare block entity for the prison heart block, typed by PRISON_HEART_ENTITY, which must be
 * registered before one is made.
 */
package com.milavo.frozenfortress.block.entity;

import com.milavo.frozenfortress.registry.FFBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PrisonHeartBlockEntity extends BlockEntity {

    public PrisonHeartBlockEntity(BlockPos pos, BlockState state) {
        super(FFBlocks.PRISON_HEART_ENTITY.get(), pos, state);
    }
}
