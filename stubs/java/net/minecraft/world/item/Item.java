// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraftforge.registries.*;

public class Item {
  /**
   * Properties are ignored here, unlike Minecraft.
   */
  public Item(Properties properties) {}
  public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
  @Override public String toString() { return ForgeRegistries.ITEMS.m_7981_(this).path(); }
  public static class Properties {}
}
