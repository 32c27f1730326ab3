// Stand-in for Minecraft's chunk: the blocks changed from the flat world, and the block entities.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class LevelChunk {
  final Map<BlockPos, BlockState> states = new ConcurrentHashMap<>();
  final Map<BlockPos, BlockEntity> blockEntities = new ConcurrentHashMap<>();
  public BlockState get(BlockPos p) { return states.getOrDefault(p, (p.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_()); }
  public void set(BlockPos p, BlockState state) { states.put(p, state); }
  public Map<BlockPos, BlockEntity> m_62954_() { return blockEntities; }
}
