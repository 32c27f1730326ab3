// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public interface Recipe<C extends CraftingContainer> {
  boolean m_5818_(C grid, Level level);
  ItemStack m_5874_(C grid, RegistryAccess registries);
  ResourceLocation m_6423_();
  RecipeType<?> m_6671_();
}
