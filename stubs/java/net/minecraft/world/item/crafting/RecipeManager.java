// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class RecipeManager {
  public final List<Recipe<?>> recipes = new ArrayList<>();
  @SuppressWarnings("unchecked")
  public <C extends CraftingContainer, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C grid, Level level) { return recipes.stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).filter(r -> r.m_5818_(grid, level)).findFirst(); }
}
