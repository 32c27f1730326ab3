// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class Property<T extends Comparable<T>> {
  public final String name;
  private final T[] values;
  @SafeVarargs
  public Property(String name, T... values) {
    this.name = name;
    this.values = values;
  }
  public T fallback() { return values[0]; }
  public Optional<T> m_6215_(String value) { return Arrays.stream(values).filter(v -> v.toString().equals(value)).findFirst(); }
}
