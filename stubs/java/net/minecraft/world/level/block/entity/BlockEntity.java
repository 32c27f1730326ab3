// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
  final BlockPos pos;
  /**
   * Type and state are ignored here.
   */
  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.pos = pos; }
  public BlockPos m_58899_() { return pos; }
}
