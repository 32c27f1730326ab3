// Stand-in for Minecraft's Blocks: air, stone, and a chest that opens a container screen when used.
package net.minecraft.world.level.block;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;

public class Blocks {
  public static final Block f_50016_ = register("air", new Block(Block.Properties.m_284310_()));
  public static final Block f_50069_ = register("stone", new Block(Block.Properties.m_284310_()));
  /**
   * No block entity or facing state, unlike Minecraft's chest.
   */
  public static final Block f_50087_ = register("chest", new Block(Block.Properties.m_284310_()) {
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      // Opens a screen with no server menu.
      Minecraft.m_91087_().m_91152_(new AbstractContainerScreen<>());
      return InteractionResult.SUCCESS;
    }
  });
  static Block register(String id, Block block) { return ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block); }
}
