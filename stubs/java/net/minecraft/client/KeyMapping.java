// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
  public boolean isDown;
  public void m_7249_(boolean down) { isDown = down; }
}
