// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/**
 * Holds only air and ender pearl.
 */
public class Items {
  public static final Item f_41852_ = ForgeRegistries.ITEMS.register(new ResourceLocation("air"), new Item(new Item.Properties()));
  public static final Item f_42584_ = ForgeRegistries.ITEMS.register(new ResourceLocation("ender_pearl"), new Item(new Item.Properties()));
}
