// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.*;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
  final Item item;
  final int count;
  CompoundTag tag;
  public ItemStack(Item item) { this(item, 1); }
  public ItemStack(Item item, int count) { this.item = item; this.count = count; }
  public Item m_41720_() { return item; }
  public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }
  public CompoundTag m_41783_() { return tag; }
  public CompoundTag m_41784_() {
    if (tag == null) { tag = new CompoundTag(); }
    return tag;
  }
  /**
   * Drops the tag, unlike Minecraft, which copies it.
   */
  public ItemStack m_41777_() { return new ItemStack(item, count); }
  @Override public String toString() { return count + " " + item; }
}
