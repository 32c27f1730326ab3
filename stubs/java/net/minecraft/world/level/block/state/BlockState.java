// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
  public Block m_60734_() { return block; }
  public boolean m_60795_() { return block == Blocks.f_50016_; }
  public <T extends Comparable<T>> boolean m_61138_(Property<T> p) { return values.containsKey(p); }
  /**
   * Null for an absent property, where Minecraft throws.
   */
  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T m_61143_(Property<T> p) { return (T) values.get(p); }
  /**
   * Adds an absent property, where Minecraft throws.
   */
  public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
    Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
    changed.put(p, value);
    return new BlockState(block, changed);
  }
}
