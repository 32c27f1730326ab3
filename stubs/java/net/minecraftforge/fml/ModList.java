// Stand-in for Forge's ModList.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;

public class ModList {
  static final ModList INSTANCE = new ModList();
  public final List<Path> roots = new ArrayList<>();
  /**
   * Fixed ids, not the mods actually loaded.
   */
  public final Set<String> ids = new HashSet<>(Set.of("minecraft", "forge", "geckolib", "playeranimator", "epicfight", "iris"));
  public static ModList get() { return INSTANCE; }
  public boolean isLoaded(String modid) { return ids.contains(modid); }
}
