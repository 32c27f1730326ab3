// Stand-in for Minecraft's CraftingContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.item.*;

public interface CraftingContainer {
  void m_6836_(int slot, ItemStack stack);
  ItemStack m_8020_(int slot);
}
