// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import net.minecraft.world.entity.*;

public class SynchedEntityData {
  static final AtomicInteger IDS = new AtomicInteger();
  final Map<Integer, Object> values = new ConcurrentHashMap<>();
  /**
   * Ids come from one global counter; Minecraft numbers them per entity class.
   */
  public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(IDS.incrementAndGet(), serializer); }
  public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); }
  @SuppressWarnings("unchecked")
  public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key.id()); }
  public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); }
}
