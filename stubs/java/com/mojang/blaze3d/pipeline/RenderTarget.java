// Stand-in for Minecraft's RenderTarget.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.*;

public class RenderTarget {
  public final Window window;
  public RenderTarget(Window window) { this.window = window; }
}
