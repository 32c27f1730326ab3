// Stand-in for Minecraft's screenshots: blank PNGs of the frame's size (nothing is drawn).
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.*;
import com.mojang.blaze3d.platform.*;
import java.awt.image.*;
import java.io.*;
import java.util.function.*;
import javax.imageio.*;

public class Screenshot {
  public static void m_92295_(File gameDir, String name, RenderTarget target, Consumer<String> done) {
    File file = new File(new File(gameDir, "screenshots"), name);
    // Minecraft writes the file on a background thread; this stub writes it before returning.
    try (NativeImage image = m_92279_(target)) {
      file.getParentFile().mkdirs();
      ImageIO.write(new BufferedImage(image.m_84982_(), image.m_85084_(), BufferedImage.TYPE_INT_RGB), "png", file);
      done.accept("Saved screenshot as " + file.getName());
    } catch (IOException e) { done.accept("Couldn't save screenshot: " + e); }
  }
  public static NativeImage m_92279_(RenderTarget target) { return new NativeImage(target.window().m_85441_(), target.window().m_85442_()); }
}
