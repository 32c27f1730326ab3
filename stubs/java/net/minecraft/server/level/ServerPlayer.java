// Stand-in for Minecraft's server player; the local player follows it where the server moves or kills it.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
  private LocalPlayer client;
  public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
  /** Joins the client's player to this one: they share the inventory, and the client follows. */
  public void connect(LocalPlayer player) {
    client = player;
    player.share(inventory);
  }
  @Override public void m_7678_(double x, double y, double z, float yaw, float pitch) {
    super.m_7678_(x, y, z, yaw, pitch);
    if (client != null) { client.m_7678_(x, y, z, yaw, pitch); }
  }
  @Override public void m_21153_(float health) {
    super.m_21153_(health);
    if (client != null) {
      client.m_21153_(health);
      if (health <= 0) { Minecraft.m_91087_().m_91152_(new Screen()); }
    }
  }
}
