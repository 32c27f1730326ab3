// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.resources.*;

public class Registry<T> {
  static final Map<ResourceKey<?>, Registry<?>> ALL = new ConcurrentHashMap<>();
  public final ResourceKey<Registry<T>> key;
  final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
  final Map<T, ResourceLocation> ids = new ConcurrentHashMap<>();
  public Registry(String name) { key = ResourceKey.m_135788_(new ResourceLocation(name)); ALL.put(key, this); }
  /**
   * A repeated id replaces its value; Minecraft's registries reject duplicate keys.
   */
  public <V extends T> V register(ResourceLocation id, V value) { byId.put(id, value); ids.put(value, id); return value; }
  public T get(ResourceLocation id) { return byId.get(id); }
  public ResourceLocation m_7981_(T value) { return ids.get(value); }
  public Holder.Reference<T> m_246971_(ResourceKey<T> id) {
    T value = byId.get(id.location());
    if (value == null) { throw new IllegalStateException("Missing key in " + key + ": " + id); }
    return new Holder.Reference<>(id, value);
  }
}
