// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
  final Map<String, Object> tags = new HashMap<>();
  public void m_128356_(String key, long value) { tags.put(key, value); }
  /**
   * A value of another type throws here; Minecraft gives 0.
   */
  public long m_128454_(String key) { return (Long) tags.getOrDefault(key, 0L); }
  public void m_128359_(String key, String value) { tags.put(key, value); }
  public String m_128461_(String key) { return (String) tags.getOrDefault(key, ""); }
  public boolean m_128441_(String key) { return tags.containsKey(key); }
}
