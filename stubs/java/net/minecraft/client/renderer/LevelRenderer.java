// Stand-in for Minecraft's LevelRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.*;

public class LevelRenderer {
  public String m_109820_() { var level = Minecraft.m_91087_().f_91073_; return "C: " + (level == null ? 0 : level.chunks.size()) + " loaded"; }
  public String m_109822_() { var level = Minecraft.m_91087_().f_91073_; return "E: " + (level == null ? 0 : level.entities.size()); }
}
