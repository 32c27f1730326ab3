// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ChestBlock extends Block {
  public ChestBlock() { super(BlockBehaviour.Properties.m_284310_()); }
  @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
    Minecraft.m_91087_().m_91152_(new AbstractContainerScreen<>());
    return InteractionResult.SUCCESS;
  }
}
