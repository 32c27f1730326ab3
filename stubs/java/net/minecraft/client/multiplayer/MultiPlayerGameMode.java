// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.phys.*;

public class MultiPlayerGameMode {
  /** The server uses the held item on the block, then the block. */
  public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
    MinecraftServer server = Minecraft.m_91087_().m_91092_();
    server.execute(() -> {
      // The player argument is unused: the server's first player acts.
      var sp = server.m_6846_().m_11314_().get(0);
      var level = sp.m_9236_();
      sp.m_21205_().m_41720_().m_6225_(new UseOnContext(sp, hit));
      var state = level.m_8055_(hit.m_82425_());
      state.m_60734_().m_6227_(state, level, hit.m_82425_(), sp, hand, hit);
    });
    return InteractionResult.SUCCESS;
  }
  /** No stand-in item does anything used in the air. */
  public InteractionResult m_233721_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
