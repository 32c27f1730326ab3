// Stand-in for Minecraft's GlobalPos.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public final class GlobalPos {
  private final ResourceKey<Level> dimension;
  private final BlockPos pos;
  private GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
    this.dimension = dimension;
    this.pos = pos;
  }
  public static GlobalPos m_122643_(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }
  public BlockPos m_122646_() { return pos; }
}
