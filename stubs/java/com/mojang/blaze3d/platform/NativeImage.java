// Stand-in for Minecraft's native image: a blank frame of a size (the renderer is not rebuilt).
package com.mojang.blaze3d.platform;

public class NativeImage implements AutoCloseable {
  private final int width;
  private final int height;
  public NativeImage(int width, int height) {
    this.width = width;
    this.height = height;
  }
  public int m_84982_() { return width; }
  public int m_85084_() { return height; }
  public int m_84985_(int x, int y) { return 0; }
  @Override public void close() {}
}
