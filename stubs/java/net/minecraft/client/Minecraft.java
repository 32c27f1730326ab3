// Stand-in for Minecraft's client: window, options, screen, level and player, and the host's game loop.
package net.minecraft.client;

import com.mojang.authlib.*;
import com.mojang.blaze3d.pipeline.*;
import com.mojang.blaze3d.platform.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.locks.*;
import net.minecraft.*;
import net.irisshaders.iris.uniforms.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.worldselection.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.server.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import org.lwjgl.glfw.*;
import software.bernie.geckolib.core.animatable.*;

public class Minecraft {
  static Minecraft instance;
  public final File f_91069_;
  public final Options f_91066_ = new Options();
  public final LevelRenderer f_91060_ = new LevelRenderer();
  public volatile Screen f_91080_ = new TitleScreen();
  public volatile Level f_91073_;
  public volatile LocalPlayer f_91074_;
  public volatile MultiPlayerGameMode f_91072_;
  public volatile HitResult f_91077_;
  final Window window = new Window(854, 480);
  final RenderTarget mainTarget = new RenderTarget(window);
  final Timer timer = new Timer(20, Util.m_137550_());
  volatile MinecraftServer server;
  volatile boolean running = true;
  int fps;
  public Minecraft(File gameDirectory) { f_91069_ = gameDirectory; instance = this; }
  public static Minecraft m_91087_() { return instance; }
  /** Starts the integrated server on a new flat world and joins it at 0 64 0, as the server's player itself. */
  public void openWorld(String name) {
    try {
      MinecraftServer started = new MinecraftServer();
      LocalPlayer player = new LocalPlayer(started.m_129783_(), new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev"));
      player.m_7678_(0, 64, 0, 0, 0);
      started.m_6846_().m_11314_().add(player);
      started.m_129783_().m_8834_(player);
      server = started;
      f_91074_ = player;
      f_91072_ = new MultiPlayerGameMode();
      f_91080_ = null;
      // The client level is the server's own level, and the LocalPlayer joins the server's player
      // list; Minecraft keeps a separate ClientLevel and gives the server a ServerPlayer.
      f_91073_ = started.m_129783_();
    } catch (IOException e) { throw new java.io.UncheckedIOException("Could not load world " + name, e); }
  }
  /** The game loop: timer, ticks and frames until stop. */
  public void run() throws InterruptedException {
    long second = Util.m_137550_();
    int frames = 0;
    while (running) {
      GLFW.glfwPollEvents();
      int ticks = timer.m_92525_(Util.m_137550_());
      MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
      for (int i = 0; i < Math.min(10, ticks); i++) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        pick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
      }
      if (f_91073_ != null) {
        for (Entity e : f_91073_.m_104735_()) {
          // GeckoLib controllers are stepped here once a frame with nothing drawn; in GeckoLib
          // they advance as the model renders.
          if (e instanceof GeoAnimatable animatable) { animatable.getAnimatableInstanceCache().getManagerForId(e.m_19879_()).controllers.forEach(c -> c.process()); }
        }
      }
      SystemTimeUniforms.TIMER.beginFrame(System.nanoTime());
      frames++;
      if (Util.m_137550_() - second >= 1000) { fps = frames; frames = 0; second += 1000; }
      MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
      LockSupport.parkNanos(4000000L);
    }
    if (server != null) { server.halt(); }
    window.close();
  }
  /** The crosshair: the first non-air block within 5 blocks along the player's look. */
  void pick() {
    LocalPlayer p = f_91074_;
    if (p == null) { return; }
    double yaw = Math.toRadians(p.m_146908_()), pitch = Math.toRadians(p.m_146909_());
    Vec3 eye = p.m_20182_();
    // Steps 0.05 blocks over a fixed 5 and tests only blocks, unlike Minecraft's pick, which also
    // tests entities.
    for (double d = 0; d <= 5; d += 0.05) {
      BlockPos at = BlockPos.m_274561_(eye.f_82479_ - Math.sin(yaw) * Math.cos(pitch) * d,
          eye.f_82480_ + p.m_20192_() - Math.sin(pitch) * d, eye.f_82481_ + Math.cos(yaw) * Math.cos(pitch) * d);
      if (!f_91073_.m_8055_(at).m_60795_()) { f_91077_ = new BlockHitResult(Vec3.m_82512_(at), Direction.UP, at, false); return; }
    }
    f_91077_ = BlockHitResult.m_82426_(eye, Direction.UP, p.m_20183_());
  }
  public WorldOpenFlows m_231466_() { return new WorldOpenFlows(this); }
  public int m_260875_() { return fps; }
  public RenderTarget m_91385_() { return mainTarget; }
  public MinecraftServer m_91092_() { return server; }
  public Window m_91268_() { return window; }
  public void m_91152_(Screen screen) { f_91080_ = screen; }
  public void m_91395_() { running = false; }
}
