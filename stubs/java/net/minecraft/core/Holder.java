// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Holder<T> {
  boolean m_203373_(ResourceLocation id);
  record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
    @Override public boolean m_203373_(ResourceLocation id) { return key.location().equals(id); }
  }
}
