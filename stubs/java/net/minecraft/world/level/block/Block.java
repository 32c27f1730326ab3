// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class Block {
  public final StateDefinition.Builder<Block, BlockState> definition = new StateDefinition.Builder<>();
  final BlockState defaultState;
  /**
   * Properties are ignored here, unlike Minecraft.
   */
  public Block(Properties properties) {
    m_7926_(definition);
    Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
    definition.properties.forEach(p -> values.put(p, p.values()[0]));
    defaultState = new BlockState(this, values);
  }
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
  public final BlockState m_49966_() { return defaultState; }
  public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
  public static class Properties { public static Properties m_284310_() { return new Properties(); } }
}
