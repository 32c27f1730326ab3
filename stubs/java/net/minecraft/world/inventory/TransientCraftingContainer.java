// Stand-in for Minecraft's TransientCraftingContainer.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.item.*;

public class TransientCraftingContainer implements CraftingContainer {
  final ItemStack[] items;
  public TransientCraftingContainer(CraftingMenu menu, int width, int height) { items = new ItemStack[width * height]; Arrays.fill(items, ItemStack.f_41583_); }
  /**
   * Only stores the stack, unlike Minecraft, which also tells the menu.
   */
  @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
  @Override public ItemStack m_8020_(int slot) { return items[slot]; }
}
