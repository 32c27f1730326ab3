// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends AbstractClientPlayer {
  public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }
  public void share(Inventory serverSide) { inventory = serverSide; }
  @Override public void m_6915_() { Minecraft.m_91087_().m_91152_(null); }
  /** Asks the server to respawn this player at the world spawn. */
  @Override public void m_7583_() {
    MinecraftServer server = Minecraft.m_91087_().m_91092_();
    server.execute(() -> {
      var player = server.m_6846_().m_11314_().get(0);
      player.m_21153_(20);
      player.m_7678_(0, 64, 0, 0, 0);
    });
  }
}
