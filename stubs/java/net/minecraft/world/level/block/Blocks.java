// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class Blocks {
  public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
  public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_()));
  public static final Block f_50087_ = register("chest", new ChestBlock());
  private static Block register(String id, Block block) { return ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block); }
}
