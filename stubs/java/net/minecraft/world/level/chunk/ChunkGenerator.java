// Stand-in for Minecraft's chunk generator of a flat world.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.levelgen.structure.*;

public class ChunkGenerator {
  /** A flat world places no structures, so there is none to find. */
  public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos from, int radius, boolean skipKnown) { return null; }
}
