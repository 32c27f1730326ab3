// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.*;

public interface HolderSet<T> {
  @SafeVarargs
  static <T> Direct<T> m_205809_(Holder<T>... holders) { return new Direct<>(List.of(holders)); }
  record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {}
}
