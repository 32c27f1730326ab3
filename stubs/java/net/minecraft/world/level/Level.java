// Stand-in for Minecraft's level: one flat world (stone below y 64, air above) held in memory, which client and server share.
package net.minecraft.world.level;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;

public class Level {
  public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
  static final RegistryAccess REGISTRIES = new RegistryAccess();
  public final Map<Long, LevelChunk> chunks = new ConcurrentHashMap<>();
  public final Map<Integer, Entity> entities = new ConcurrentHashMap<>();
  public ResourceKey<Level> m_46472_() { return f_46428_; }
  public LevelChunk m_6325_(int cx, int cz) { return chunks.computeIfAbsent(((long) cx << 32) ^ (cz & 0xFFFFFFFFL), k -> new LevelChunk()); }
  public BlockState m_8055_(BlockPos p) { return m_6325_(p.m_123341_() >> 4, p.m_123343_() >> 4).get(p); }
  /**
   * Always returns true and sends no neighbour updates, unlike Minecraft.
   */
  public boolean m_46597_(BlockPos p, BlockState state) {
    LevelChunk chunk = m_6325_(p.m_123341_() >> 4, p.m_123343_() >> 4);
    chunk.set(p, state);
    chunk.m_62954_().remove(p);
    if (state.m_60734_() instanceof EntityBlock block) { chunk.m_62954_().put(p, block.m_142194_(p, state)); }
    return true;
  }
  /** The height above the top non-air block. */
  public int m_6924_(Heightmap.Types type, int x, int z) {
    // Ignores the heightmap type, so any non-air block counts.
    int y = 319;
    while (y >= -64 && m_8055_(new BlockPos(x, y, z)).m_60795_()) { y--; }
    return y + 1;
  }
  public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> test) {
    List<Entity> found = new ArrayList<>();
    for (Entity e : entities.values()) {
      // Tests the entity's position, not its bounding box as Minecraft does.
      if (e != except && box.contains(e.m_20182_()) && test.test(e)) { found.add(e); }
    }
    return found;
  }
  /**
   * Always true here, where Minecraft can refuse an entity.
   */
  public boolean m_7967_(Entity e) { entities.put(e.m_19879_(), e); return true; }
  public RegistryAccess m_9598_() { return REGISTRIES; }
  public Iterable<Entity> m_104735_() { return entities.values(); }
}
