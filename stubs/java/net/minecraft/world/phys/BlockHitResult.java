// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
  final BlockPos pos;
  final boolean miss;
  /**
   * Drops location, face and the inside flag.
   */
  public BlockHitResult(Vec3 location, Direction face, BlockPos pos, boolean inside) { this(pos, false); }
  BlockHitResult(BlockPos pos, boolean miss) { this.pos = pos; this.miss = miss; }
  public static BlockHitResult m_82426_(Vec3 location, Direction face, BlockPos pos) { return new BlockHitResult(pos, true); }
  public BlockPos m_82425_() { return pos; }
  @Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
