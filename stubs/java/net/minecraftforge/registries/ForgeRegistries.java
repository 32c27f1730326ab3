// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Only four registries, where Forge has many more.
 */
public class ForgeRegistries {
  public static final Registry<Block> BLOCKS = new Registry<>("block");
  public static final Registry<Item> ITEMS = new Registry<>("item");
  public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>("entity_type");
  public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new Registry<>("block_entity_type");
}
