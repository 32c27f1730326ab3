// Stand-in for Minecraft's ShapedRecipe.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class ShapedRecipe implements CraftingRecipe {
  private final ResourceLocation id;
  private final Item[] pattern = new Item[9];
  private final Item result;
  public ShapedRecipe(ResourceLocation id, JsonObject json) {
    this.id = id;
    String rows = "";
    for (JsonElement row : json.getAsJsonArray("pattern")) { rows += (row.getAsString() + "   ").substring(0, 3); }
    for (int i = 0; i < 9; i++) {
      String key = (rows + "         ").substring(i, i + 1);
      pattern[i] = key.equals(" ") ? Items.f_41852_ : item(json.getAsJsonObject("key").getAsJsonObject(key));
    }
    result = item(json.getAsJsonObject("result"));
  }
  private static Item item(JsonObject json) { return ForgeRegistries.ITEMS.get(new ResourceLocation(json.get("item").getAsString())); }
  @Override public boolean m_5818_(CraftingContainer grid, Level level) {
    for (int i = 0; i < 9; i++) {
      if (grid.m_8020_(i).m_41720_() != pattern[i]) { return false; }
    }
    return true;
  }
  @Override public ItemStack m_5874_(CraftingContainer grid, RegistryAccess registries) { return new ItemStack(result); }
  @Override public ResourceLocation m_6423_() { return id; }
  @Override public RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
}
