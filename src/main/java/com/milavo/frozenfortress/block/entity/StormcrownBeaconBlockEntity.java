/*
 * Bare block entity for the stormcrown beacon; its constructor reads STORMCROWN_BEACON_ENTITY, so
 * that type must already be registered.
 */
package com.milavo.frozenfortress.block.entity;

import com.milavo.frozenfortress.registry.FFBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class StormcrownBeaconBlockEntity extends BlockEntity {

    public StormcrownBeaconBlockEntity(BlockPos pos, BlockState state) {
        super(FFBlocks.STORMCROWN_BEACON_ENTITY.get(), pos, state);
    }
}
