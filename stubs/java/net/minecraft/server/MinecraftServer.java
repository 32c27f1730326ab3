// Stand-in for Minecraft's server: one level, its players, commands and recipes, ticking on its own thread.
package net.minecraft.server;

import com.google.gson.*;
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
  private static final Logger LOG = LogUtils.getLogger();
  private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
  private final ServerLevel overworld = new ServerLevel(this);
  private final PlayerList playerList = new PlayerList();
  private final Commands commands = new Commands();
  private final RecipeManager recipes = new RecipeManager();
  private final Thread thread = new Thread(this::m_130011_, "Server thread");
  private volatile boolean running = true;
  public volatile int tickCount;
  public MinecraftServer() throws IOException {
    for (Path root : ModList.get().roots) {
      Path data = root.resolve("data");
      if (Files.isDirectory(data)) {
        try (Stream<Path> files = Files.walk(data)) {
          for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) { load(data.relativize(file), JsonParser.parseString(Files.readString(file)).getAsJsonObject()); }
        }
      }
    }
    thread.start();
  }
  /** Takes in one data file: a shaped recipe, or a structure. */
  private void load(Path file, JsonObject json) {
    String name = file.getFileName().toString().replace(".json", "");
    String kind = file.getParent().subpath(1, file.getNameCount() - 1).toString().replace('\\', '/');
    ResourceLocation id = new ResourceLocation(file.getName(0).toString(), name);
    if (kind.equals("recipes") && json.get("type").getAsString().equals("minecraft:crafting_shaped")) { recipes.recipes.add(new ShapedRecipe(id, json)); } else if (kind.equals("worldgen/structure")) { overworld.m_9598_().m_175515_(Registries.f_256944_).register(id, new Structure()); }
  }
  /** The server loop: a tick every 50 ms, and the queued tasks as they come. */
  protected void m_130011_() {
    long nextTick = Util.m_137550_();
    while (running) {
      if (Util.m_137550_() >= nextTick) {
        nextTick += 50L;
        tickCount++;
      }
      for (Runnable task; (task = tasks.poll()) != null; ) {
        try { task.run(); } catch (RuntimeException e) { LOG.error("Error executing task on Server", e); }
      }
      LockSupport.parkNanos(1000000L);
    }
  }
  @Override public void execute(Runnable task) { tasks.add(task); }
  public void halt() throws InterruptedException {
    running = false;
    thread.join();
  }
  public final ServerLevel m_129783_() { return overworld; }
  public ServerLevel m_129880_(ResourceKey<Level> dimension) { return Level.f_46428_.equals(dimension) ? overworld : null; }
  public PlayerList m_6846_() { return playerList; }
  public Commands m_129892_() { return commands; }
  public RecipeManager m_129894_() { return recipes; }
}
