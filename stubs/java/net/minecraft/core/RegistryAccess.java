// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.resources.*;

public class RegistryAccess {
  @SuppressWarnings("unchecked")
  public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
    Registry<?> registry = Registry.ALL.get(key);
    if (registry == null) { throw new IllegalStateException("Missing registry: " + key); }
    return (Registry<E>) registry;
  }
}
