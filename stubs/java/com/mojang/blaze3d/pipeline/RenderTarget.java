// Stand-in for Minecraft's RenderTarget.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.*;

public record RenderTarget(Window window) {}
