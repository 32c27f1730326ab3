// Stand-in for Minecraft's CraftingMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public class CraftingMenu {
  public CraftingMenu(int id, Inventory inventory) {}
}
