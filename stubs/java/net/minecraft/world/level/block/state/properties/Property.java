// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public record Property<T extends Comparable<T>>(String name, T... values) {
  /**
   * Ignores case, unlike Minecraft.
   */
  public Optional<T> m_6215_(String value) { return Arrays.stream(values).filter(v -> v.toString().equalsIgnoreCase(value)).findFirst(); }
}
