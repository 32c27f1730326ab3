// Stand-in for Minecraft's server: one level, its players, commands and (no) recipes, ticking on its own thread.
package net.minecraft.server;

import com.mojang.logging.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.locks.*;
import java.util.stream.*;
import net.minecraft.*;
import net.minecraft.commands.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraftforge.fml.*;
import org.slf4j.*;

public class MinecraftServer implements Executor {
  static final Logger LOG = LogUtils.getLogger();
  final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
  final ServerLevel overworld = new ServerLevel();
  final PlayerList playerList = new PlayerList();
  final Commands commands = new Commands();
  final RecipeManager recipes = new RecipeManager();
  final Thread thread = new Thread(this::m_130011_, "Server thread");
  volatile boolean running = true;
  public volatile int tickCount;
  /** Registers the structures the mods' data holds. */
  public MinecraftServer() throws IOException {
    for (Path root : ModList.get().roots) {
      Path data = root.resolve("data");
      if (Files.isDirectory(data)) {
        try (Stream<Path> files = Files.walk(data)) {
          // Only files directly in a namespace's worldgen/structure folder count, and their JSON
          // is never read.
          files.map(data::relativize).filter(f -> f.getNameCount() == 4 && f.subpath(1, 3).toString().equals("worldgen/structure")).forEach(f -> overworld.m_9598_()
              .m_175515_(Registries.f_256944_).register(new ResourceLocation(f.getName(0).toString(), f.getName(3).toString().replace(".json", "")), new Structure()));
        }
      }
    }
    thread.start();
  }
  /** The server loop: a tick every 50 ms, and the queued tasks as they come. */
  protected void m_130011_() {
    long nextTick = Util.m_137550_();
    while (running) {
      // A tick only counts up; Minecraft also ticks its levels, entities and players.
      if (Util.m_137550_() >= nextTick) { nextTick += 50L; tickCount++; }
      for (Runnable task; (task = tasks.poll()) != null; ) {
        try { task.run(); } catch (RuntimeException e) { LOG.error("Error executing task on Server", e); }
      }
      LockSupport.parkNanos(1000000L);
    }
  }
  @Override public void execute(Runnable task) { tasks.add(task); }
  public void halt() throws InterruptedException { running = false; thread.join(); }
  public final ServerLevel m_129783_() { return overworld; }
  /**
   * Only the overworld exists, so the nether and end give null.
   */
  public ServerLevel m_129880_(ResourceKey<Level> dimension) { return Level.f_46428_.equals(dimension) ? overworld : null; }
  public PlayerList m_6846_() { return playerList; }
  public Commands m_129892_() { return commands; }
  public RecipeManager m_129894_() { return recipes; }
}
