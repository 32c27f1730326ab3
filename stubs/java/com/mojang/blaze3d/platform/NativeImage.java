// Stand-in for Minecraft's native image: a blank frame of a size (the renderer is not rebuilt).
package com.mojang.blaze3d.platform;

public record NativeImage(int width, int height) implements AutoCloseable {
  public int m_84982_() { return width; }
  public int m_85084_() { return height; }
  public int m_84985_(int x, int y) { return 0; }
  @Override public void close() {}
}
