// Stand-in for Minecraft's server level: the world's players, entities, one biome and no structures.
package net.minecraft.server.level;

import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;

public class ServerLevel extends Level {
  static final Holder<Biome> PLAINS = new Holder.Reference<>(
      ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("worldgen/biome")), new ResourceLocation("plains")), new Biome());
  final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
  final ServerChunkCache chunkSource = new ServerChunkCache();
  public void m_8834_(ServerPlayer player) { players.add(player); m_7967_(player); }
  public void m_143261_(ServerPlayer player, Entity.RemovalReason reason) { players.remove(player); entities.remove(player.m_19879_()); }
  public List<ServerPlayer> m_6907_() { return players; }
  public Iterable<Entity> m_8583_() { return entities.values(); }
  public ServerChunkCache m_7726_() { return chunkSource; }
  /** The whole flat world is one biome: found where the search starts, if it is the one wanted. */
  public Pair<BlockPos, Holder<Biome>> m_215069_(Predicate<Holder<Biome>> test, BlockPos from, int radius, int step, int vstep) { return test.test(PLAINS) ? Pair.of(from, PLAINS) : null; }
}
