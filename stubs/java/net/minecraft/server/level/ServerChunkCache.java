// Stand-in for Minecraft's ServerChunkCache.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.*;

public class ServerChunkCache {
  final ChunkGenerator generator = new ChunkGenerator();
  public ChunkGenerator m_8481_() { return generator; }
}
