// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.*;

public class Inventory {
  public int f_35977_;
  final ItemStack[] items = new ItemStack[36];
  public Inventory() { java.util.Arrays.fill(items, ItemStack.f_41583_); }
  public ItemStack m_36056_() { return items[f_35977_]; }
  /**
   * Stacks never merge with like items here, unlike Minecraft.
   */
  public boolean m_36054_(ItemStack stack) {
    for (int i = 0; i < items.length; i++) {
      if (items[i].m_41619_()) { items[i] = stack; return true; }
    }
    return false;
  }
}
