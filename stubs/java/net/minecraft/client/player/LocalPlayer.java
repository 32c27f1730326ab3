// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.server.level.*;

public class LocalPlayer extends AbstractClientPlayer {
  public LocalPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
  @Override public void m_6915_() { Minecraft.m_91087_().m_91152_(null); }
  @Override public void m_7583_() { m_21153_(20); m_7678_(0, 64, 0, 0, 0); }
  /** Dead, it shows the death screen. */
  @Override public void m_21153_(float health) {
    super.m_21153_(health);
    if (health <= 0) { Minecraft.m_91087_().m_91152_(new Screen()); }
  }
}
