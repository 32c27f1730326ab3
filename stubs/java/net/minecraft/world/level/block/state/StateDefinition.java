// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
  public static class Builder<O, S> {
    public final List<Property<?>> properties = new ArrayList<>();
    public Builder<O, S> m_61104_(Property<?>... added) { properties.addAll(List.of(added)); return this; }
  }
}
