// Stand-in for Minecraft's window: a real GLFW window with no client API (nothing is drawn).
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.*;

public final class Window implements AutoCloseable {
  long handle;
  public Window(int width, int height) {
    if (!GLFW.glfwInit()) { throw new IllegalStateException("GLFW could not start (no display?)"); }
    // Makes no GL context, unlike Minecraft's window, which creates one.
    GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
    handle = GLFW.glfwCreateWindow(width, height, "Minecraft* 1.20.1", 0L, 0L);
  }
  public long m_85439_() { return handle; }
  public int m_85441_() { int[] w = new int[1]; GLFW.glfwGetFramebufferSize(handle, w, null); return w[0]; }
  public int m_85442_() { int[] h = new int[1]; GLFW.glfwGetFramebufferSize(handle, null, h); return h[0]; }
  @Override public void close() { GLFW.glfwDestroyWindow(handle); GLFW.glfwTerminate(); }
}
