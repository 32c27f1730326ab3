package com.milavo.frozenfortress.client;

import com.milavo.frozenfortress.FrozenFortress;
import com.milavo.frozenfortress.block.entity.FrozenThroneBlockEntity;
import com.milavo.frozenfortress.block.entity.PrisonHeartBlockEntity;
import com.milavo.frozenfortress.block.entity.StormcrownBeaconBlockEntity;
import com.milavo.frozenfortress.client.anim.WeaponAnims;
import com.milavo.frozenfortress.entity.PillarFall;
import com.milavo.frozenfortress.util.FilmClock;
import com.milavo.frozenfortress.util.PoseOverride;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.Util;
import net.minecraft.client.CameraType;
import net.minecraft.client.CloudStatus;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

/**
 * Runs a photo script and films camera flights.
 *
 * <p>A photo script is a plain text file of commands, one a line: move the camera,
 * turn it, wait, take a screenshot. Blank lines and lines starting with {@code #}
 * are skipped. The script is named by a system property:
 *
 * <pre>
 * -Dfrozen_dominion.photo=PATH
 * </pre>
 *
 * <p>Inert unless you say where the script is.
 *
 * <p><b>Film a flight.</b> {@code kf} or {@code kfr} plants a camera key at a time,
 * {@code film} eases a spline through the keys and writes every frame raw to
 * {@code film/NAME.rgb}, with its size in {@code film/NAME.json}.
 *
 * <p><b>Commands</b>
 * <pre>
 * world NAME                      load the saved world NAME from the title screen
 * wait TICKS                      wait TICKS client ticks
 * cmd COMMAND                     run COMMAND as the player; {ax} {ay+2} {r1,2,3} {yaw+90} are filled in
 * citadel                         set the origin to the nearest frozen citadel
 * biome ID                        set the origin to the nearest biome ID
 * at X Y Z                        set the origin to world coordinates
 * anchor DX DZ                    shift the origin
 * ground                          drop the origin onto the surface
 * heart | throne | beacon         set the origin and facing to the nearest such block entity
 * find TYPE                       set the origin and facing to the nearest entity of TYPE
 * look X Y Z TX TY TZ             place the camera at X Y Z off the origin, aimed at TX TY TZ off it
 * lookr FWD SIDE Y TFWD TSIDE TY  the same in frame metres
 * front DIST Y TY [SIDE]          place the camera DIST ahead of the origin, aimed at its height TY
 * pose TYPE CLIP                  hold the nearest TYPE in animation CLIP
 * camera first|front|back         switch the camera perspective
 * slot N                          select hotbar slot N
 * use                             use the held item on the block in view, or in the air
 * useat DX DY DZ [LABEL]          use the held item on a block off the origin and wait for its screen
 * close                           close the open screen
 * fake [X Y Z]                    place the test friend, or remove it
 * pillar X Y Z AX AZ              have the nearest pillar breaker strike at X Y Z along AX AZ
 * window W H                      resize the window
 * size                            log the frame size
 * clouds on|off                   fancy clouds or none
 * key sprint|back|forward on|off  hold or release a movement key
 * ef                              switch to Epic Fight's combat mode
 * anim ID                         play a PlayerAnimator animation
 * respawn                         respawn if dead and clear the screen
 * fov N                           set the field of view
 * hud on|off                      show or hide the HUD
 * facetarget DEG                  face the held compass's target, DEG degrees off
 * craft NAME                      log what four shards around the centre item craft
 * shot NAME [COUNT [EVERY]]       take COUNT screenshots EVERY ticks apart
 * slow FACTOR                     slow the game down by FACTOR
 * fps LABEL                       log the frame rate and renderer statistics
 * kf T X Y Z LX LY LZ             a film key: camera and look point off the origin at T seconds
 * kfr T FWD SIDE Y LFWD LSIDE LY  the same in frame metres
 * film NAME SECONDS [RATE]        film the keys, 24 frames a second by default
 * arm                             give nearby Velkhars their shield and sword back
 * quit                            close Minecraft
 * </pre>
 */
@Mod.EventBusSubscriber(modid = "frozen_dominion", value = Dist.CLIENT)
public final class PhotoMode {

  private static final Logger LOG = LogUtils.getLogger();
  /** The script file a {@code -Dfrozen_dominion.photo=...} run follows. */
  private static final String SCRIPT = System.getProperty("frozen_dominion.photo", "");

  /** The script, read once. */
  private static List<String> lines;
  /** The next line to run. */
  private static int pc;
  /** Ticks left before the next line. */
  private static int wait;
  /** True while a world load is in flight. */
  private static boolean loading;
  /** The spot commands steer about. */
  private static volatile BlockPos anchor;
  /** True while the server still has work in flight. */
  private static volatile boolean busy;
  /** The file name prefix of the running burst of shots. */
  private static String burst;
  /** Shots left in it. */
  private static int burstLeft;
  /** Ticks between them. */
  private static int burstEvery;
  /** The next shot's file index. */
  private static int burstIdx;
  /** Ticks until the next one. */
  private static int burstWait;

  /** Film keys: time in seconds, camera x, y, z, look x, y, z, off the origin. */
  private static final List<double[]> keys = new ArrayList<>();
  /** The film running, or null. */
  private static volatile String film;
  /** The film's length in seconds. */
  private static double filmSeconds;
  /** The film's frame rate. */
  private static double filmRate = 24.0;
  /** When the camera started moving, on film time. */
  private static long filmStart;
  /** Frames written so far. */
  private static int filmFrames;
  /** The raw frames' width. */
  private static int filmW;
  /** The raw frames' height. */
  private static int filmH;
  /** The raw frame log, one fixed frame after another. */
  private static FileChannel filmOut;
  /** When the last {@code useat} ran, in milliseconds. */
  private static long useAt;
  /** The label of the pending {@code useat}, or null. */
  private static String useLabel;

  private PhotoMode() {
  }

  /** Runs the current line, advancing when its wait is up. */
  @SubscribeEvent
  public static void onTick(final TickEvent.ClientTickEvent event) {
    // Only the END phase runs, so a line advances at most once per client tick. An empty property
    // leaves this handler inert.
    if (event.phase != TickEvent.Phase.END || SCRIPT.isEmpty()) {
      return;
    }
    final Minecraft mc = Minecraft.m_91087_();
    try {
      // Read on the first END tick and kept. A relative path resolves against the working
      // directory.
      if (lines == null) {
        lines = Files.readAllLines(Path.of(SCRIPT), StandardCharsets.UTF_8);
        LOG.info("[photo] script {} ({} lines)", SCRIPT, lines.size());
      }
      // A burst of shots holds the script; a minimized or tiny window is restored first.
      if (burstLeft > 0) {
        // Shots are held off while the window is minimized or narrower than 200 pixels. After a
        // restore, the burst waits 20 ticks before trying again.
        if (GLFW.glfwGetWindowAttrib(mc.m_91268_().m_85439_(),
            GLFW.GLFW_ICONIFIED) != 0 || mc.m_91268_().m_85441_() < 200) {
          GLFW.glfwRestoreWindow(mc.m_91268_().m_85439_());
          burstWait = 20;
          return;
        }
        // burstWait starts at 0, so the first shot is taken on the first tick of the burst, then
        // burstEvery ticks apart. shot foo 3 5 writes foo_0.png, foo_1.png and foo_2.png five
        // ticks apart.
        if (--burstWait > 0) {
          return;
        }
        Screenshot.m_92295_(mc.f_91069_, burst + "_" + burstIdx++ + ".png",
            mc.m_91385_(), message -> {
            });
        burstLeft--;
        burstWait = burstEvery;
        return;
      }
      // A film running owns the script until its frames are all written.
      if (film != null) {
        return;
      }
      // Wait for the screen a useat opened, by wall-clock time, and give up after 20 seconds.
      if (useLabel != null) {
        final long ms = Util.m_137550_() - useAt;
        // Any container screen counts as opened. It gets the same call as close, then the script
        // waits 20 ticks.
        if (mc.f_91080_ instanceof AbstractContainerScreen<?>) {
          LOG.info("[photo] use {} opened after {} ms", useLabel, ms);
          mc.f_91074_.m_6915_();
          useLabel = null;
          wait = 20;
          return;
        }
        if (ms > 20000L) {
          LOG.info("[photo] use {} never opened (20 s)", useLabel);
          useLabel = null;
        }
        return;
      }
      if (wait > 0) {
        wait--;
        return;
      }
      // Queued server tasks set busy before queuing and clear it in finally, so the next line
      // waits until the task has run, even if it threw. anchor, facing and busy are volatile
      // because those tasks write them on the server thread while this tick reads them.
      if (busy) {
        return;
      }
      // Lines that do not return fall through to the pc++ below, and the loop goes on. A run of
      // instant commands (camera, slot, clouds, kf, kfr and the like) therefore all happen in one
      // tick. Lines that return end this tick's work.
      while (pc < lines.size()) {
        final String line = lines.get(pc).trim();
        if (line.isEmpty() || line.startsWith("#")) {
          pc++;
          continue;
        }
        LOG.info("[photo] {}", line);
        final String[] parts = line.split("\\s+");
        switch (parts[0]) {
          case "world" -> {
            // The world line stays current until the level, mc.f_91074_ and the server all exist,
            // then allows 80 ticks to settle.
            if (mc.f_91073_ != null) {
              if (mc.f_91074_ == null || mc.m_91092_() == null) {
                return;
              }
              pc++;
              wait = 80;
              return;
            }
            // loading is only ever set, never cleared, so only the first world line in a run
            // starts a load. substring(6) skips "world ".
            if (!loading && mc.f_91080_ instanceof TitleScreen) {
              loading = true;
              mc.m_231466_().m_233133_(mc.f_91080_, line.substring(6).trim());
            }
            return;
          }
          case "wait" -> {
            wait = Integer.parseInt(parts[1]);
            pc++;
            return;
          }
          case "cmd" -> {
            // substring(4) drops "cmd " and keeps the rest of the line, inner spaces included.
            run(mc, line.substring(4).trim());
            pc++;
            wait = 2;
            return;
          }
          case "citadel" -> {
            locateCitadel(mc);
            pc++;
            return;
          }
          case "biome" -> {
            locateBiome(mc, parts[1]);
            pc++;
            return;
          }
          case "at" -> {
            anchor = new BlockPos(Integer.parseInt(parts[1]),
                Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
            pc++;
            return;
          }
          case "anchor" -> {
            final BlockPos base = anchor == null ? BlockPos.f_121853_ : anchor;
            anchor = base.m_7918_(Integer.parseInt(parts[1]), 0,
                Integer.parseInt(parts[2]));
            pc++;
            return;
          }
          case "ground" -> {
            ground(mc);
            pc++;
            return;
          }
          case "look" -> {
            look(mc, num(parts[1]), num(parts[2]), num(parts[3]),
                num(parts[4]), num(parts[5]), num(parts[6]));
            pc++;
            wait = 3;
            return;
          }
          case "heart" -> {
            nearestBlockEntity(mc, PrisonHeartBlockEntity.class);
            pc++;
            return;
          }
          case "throne" -> {
            nearestBlockEntity(mc, FrozenThroneBlockEntity.class);
            pc++;
            return;
          }
          case "beacon" -> {
            beacon(mc);
            pc++;
            return;
          }
          case "find" -> {
            find(mc, parts[1]);
            pc++;
            return;
          }
          case "lookr" -> {
            // Camera and target both in frame metres: FWD SIDE Y for each.
            final double[] cam = rel(num(parts[1]), num(parts[2]));
            final double[] aim = rel(num(parts[4]), num(parts[5]));
            look(mc, cam[0], num(parts[3]), cam[1], aim[0], num(parts[6]), aim[1]);
            pc++;
            wait = 3;
            return;
          }
          case "front" -> {
            // DIST metres ahead of the origin along the facing, SIDE to the right,
            // at height H, aimed back at the origin at height TY.
            final double dist = num(parts[1]);
            final double h = num(parts[2]);
            final double ty = num(parts[3]);
            final double side = parts.length > 4 ? num(parts[4]) : 0.0;
            // Same forward and side vectors as rel but without its 0.5. The camera and the target
            // at 0, TY, 0 are therefore measured from the origin block's corner, not its centre.
            final double yaw = Math.toRadians(facing);
            final double bx = -Math.sin(yaw);
            final double bz = Math.cos(yaw);
            final double fx = bx * dist - bz * side;
            final double fz = bz * dist + bx * side;
            look(mc, fx, h, fz, 0.0, ty, 0.0);
            pc++;
            wait = 3;
            return;
          }
          case "pose" -> {
            // Hold the nearest entity of TYPE in animation CLIP.
            pose(mc, parts[1], parts[2]);
            pc++;
            return;
          }
          case "camera" -> mc.f_91066_.m_92157_(switch (parts[1]) {
            case "front" ->
              CameraType.THIRD_PERSON_FRONT;
            case "back" ->
              CameraType.THIRD_PERSON_BACK;
            // Any value other than front or back gives first person.
            default ->
              CameraType.FIRST_PERSON;
          });
          case "slot" -> {
            mc.f_91074_.m_150109_().f_35977_ = Integer.parseInt(parts[1]);
          }
          case "use" -> {
            // Use the held item on the block in the crosshair, or in the air.
            if (mc.f_91077_ instanceof BlockHitResult block
                && block.m_6662_() == HitResult.Type.BLOCK) {
              mc.f_91072_.m_233732_(mc.f_91074_, InteractionHand.MAIN_HAND, block);
              LOG.info("[photo] used {}", block.m_82425_());
            } else {
              mc.f_91072_.m_233721_(mc.f_91074_, InteractionHand.MAIN_HAND);
              LOG.info("[photo] used {} into the air", mc.f_91074_.m_21205_());
            }
            pc++;
            wait = 10;
            return;
          }
          case "close" -> {
            if (mc.f_91074_ != null) {
              mc.f_91074_.m_6915_();
            }
            pc++;
            wait = 4;
            return;
          }
          case "fake" -> {
            // Place the test friend at X Y Z, or remove it when no position is given.
            fake(mc, parts.length > 3
                ? new double[]{num(parts[1]), num(parts[2]), num(parts[3])} : null);
            pc++;
            wait = 2;
            return;
          }
          case "pillar" -> {
            // Have the nearest pillar breaker within 64 blocks strike at X Y Z, along
            // the horizontal direction AX AZ.
            final MinecraftServer srv = mc.m_91092_();
            if (srv != null && mc.f_91074_ != null) {
              final BlockPos hit = BlockPos.m_274561_(
                  num(parts[1]), num(parts[2]), num(parts[3]));
              final Vec3 along = new Vec3(num(parts[4]), 0, num(parts[5]));
              // pillar sets no busy flag and does not return. The script carries on in the same
              // tick without waiting for the strike.
              srv.execute(() -> {
                final ServerLevel sl = srv.m_129880_(mc.f_91074_.m_9236_().m_46472_());
                Entity nearest = null;
                if (sl != null) {
                  for (final Entity candidate : sl.m_6249_(
                      (Entity) null, new AABB(hit).m_82400_(64),
                      e -> e instanceof PillarFall.Breaker)) {
                    // Squared distances from hit.m_252807_(). Only the closest PillarFall.Breaker
                    // in the 64-block box strikes.
                    if (nearest == null
                        || candidate.m_20238_(hit.m_252807_())
                        < nearest.m_20238_(hit.m_252807_())) {
                      nearest = candidate;
                    }
                  }
                }
                LOG.info("[photo] pillar {} by {}", hit, nearest);
                if (nearest instanceof PillarFall.Breaker breaker) {
                  breaker.strikePillar(sl, hit, along);
                }
              });
            }
          }
          case "window" -> {
            // Resize the window to W x H, and give it time to settle.
            GLFW.glfwSetWindowSize(mc.m_91268_().m_85439_(),
                Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            pc++;
            wait = 40;
            return;
          }
          case "size" -> {
            LOG.info("[photo] frame {}x{}", mc.m_91268_().m_85441_(),
                mc.m_91268_().m_85442_());
          }
          case "clouds" -> mc.f_91066_.m_232050_()
              .m_231514_("off".equals(parts[1]) ? CloudStatus.OFF : CloudStatus.FANCY);
          case "key" -> {
            // Hold or release a movement key. "on" holds it down.
            final KeyMapping key = switch (parts[1]) {
              case "sprint" -> mc.f_91066_.f_92091_;
              case "back" -> mc.f_91066_.f_92087_;
              default -> mc.f_91066_.f_92085_;
            };
            // Any key name other than sprint or back selects f_92085_. Any state but on releases
            // it.
            key.m_7249_("on".equals(parts[2]));
          }
          case "ef" -> {
            // Switch to Epic Fight's combat mode. Reached by reflection so this runs
            // with no Epic Fight jar on its classpath.
            try {
              final Class<?> engine = Class.forName("yesman.epicfight.client.ClientEngine");
              final Object inst = engine.getMethod("getInstance").invoke(null);
              final Object patch = engine.getMethod("getPlayerPatch").invoke(inst);
              boolean switched = false;
              for (final java.lang.reflect.Method method : patch.getClass().getMethods()) {
                if (method.getName().equals("toEpicFightMode")
                    && method.getParameterCount() <= 1) {
                  // The first toEpicFightMode with at most one parameter is used. A one-parameter
                  // form is given true.
                  method.invoke(patch, method.getParameterCount() == 1 ? new Object[]{true} : new Object[0]);
                  switched = true;
                  break;
                }
              }
              LOG.info("[photo] Epic Fight mode: {}", switched);
            } catch (final Throwable t) {
              LOG.warn("[photo] no Epic Fight here: {}", t.toString());
            }
          }
          case "anim" -> {
            // Play a player animation on layer 2. No-op absent PlayerAnimator.
            if (ModList.get().isLoaded("playeranimator")) {
              WeaponAnims.play(mc.f_91074_, FrozenFortress.id(parts[1]), 2);
            } else {
              LOG.warn("[photo] no PlayerAnimator in this runtime");
            }
          }
          case "respawn" -> {
            // Respawn if dead and clear the death screen.
            if (mc.f_91074_ != null && mc.f_91074_.m_21224_()) {
              mc.f_91074_.m_7583_();
            }
            mc.m_91152_(null);
            pc++;
            wait = 40;
            return;
          }
          case "fov" -> {
            mc.f_91066_.m_231837_().m_231514_(Integer.parseInt(parts[1]));
          }
          case "hud" -> {
            // "hud off" hides the HUD.
            mc.f_91066_.f_92062_ = "off".equals(parts[1]);
          }
          case "facetarget" -> {
            // Turn toward the held compass's target, DEG degrees off it.
            final net.minecraft.core.GlobalPos lodestone =
                com.milavo.frozenfortress.item.HallevinCompassItem.target(mc.f_91074_.m_21205_());
            if (lodestone == null) {
              LOG.info("[photo] facetarget: the compass has no target");
            } else {
              final double toX = lodestone.m_122646_().m_123341_() + 0.5 - mc.f_91074_.m_20185_();
              final double toZ = lodestone.m_122646_().m_123343_() + 0.5 - mc.f_91074_.m_20189_();
              final float yaw =
                  (float) Math.toDegrees(Mth.m_14136_(toZ, toX)) - 90f - Float.parseFloat(parts[1]);
              run(mc, String.format(Locale.ROOT, "tp @s ~ ~ ~ %.2f 10", yaw));
              LOG.info("[photo] facetarget {}: target {} {}, yaw {}", parts[1],
                  lodestone.m_122646_().m_123341_(), lodestone.m_122646_().m_123343_(), yaw);
            }
            pc++;
            wait = 3;
            return;
          }
          case "craft" -> {
            // Test-craft four shards on the grid's edges around the centre item, and
            // log the recipe that matches and what it makes.
            final MinecraftServer srv = mc.m_91092_();
            final String want = parts[1];
            srv.execute(() -> {
              final var sp = srv.m_6846_().m_11314_().get(0);
              final net.minecraft.world.inventory.CraftingContainer grid =
                  new net.minecraft.world.inventory.TransientCraftingContainer(
                      new net.minecraft.world.inventory.CraftingMenu(-1, sp.m_150109_()), 3, 3);
              final net.minecraft.world.item.ItemStack shard =
                  new net.minecraft.world.item.ItemStack(com.milavo.frozenfortress.registry.FFItems.EVERFROST_SHARD.get());
              // Grid cells are numbered row by row, 0 to 8, so 1, 3, 5 and 7 are the middles of
              // the four edges and 4 is the centre. want only labels the log line.
              for (final int cell : new int[]{1, 3, 5, 7}) {
                grid.m_6836_(cell, shard.m_41777_());
              }
              grid.m_6836_(4, new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42584_));
              final java.util.Optional<net.minecraft.world.item.crafting.CraftingRecipe> made =
                  srv.m_129894_().m_44015_(
                      net.minecraft.world.item.crafting.RecipeType.f_44107_, grid, sp.m_9236_());
              LOG.info("[photo] craft {}: {}", want, made.map(
                      r -> r.m_6423_() + " -> " + r.m_5874_(grid, sp.m_9236_().m_9598_()))
                  .orElse("NOTHING"));
            });
            pc++;
            wait = 5;
            return;
          }
          case "shot" -> {
            // Take COUNT screenshots, EVERY ticks apart, named NAME_0.png, NAME_1.png, ...
            burst = parts[1];
            // COUNT and EVERY default to 1, which gives a single shot on the next tick.
            burstLeft = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
            burstEvery = parts.length > 3 ? Integer.parseInt(parts[3]) : 1;
            burstIdx = 0;
            burstWait = 0;
            pc++;
            return;
          }
          case "slow" -> {
            // Slow the game down by FACTOR while filming.
            FilmClock.slow = num(parts[1]);
          }
          case "useat" -> {
            // Use the held item on the block DX DY DZ off the origin, then wait for
            // its screen. LABEL names the run in the log.
            final BlockPos mouth =
                (anchor == null ? BlockPos.f_121853_ : anchor).m_7918_(Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
            // The hit on the UP face of mouth is built by hand, so the block need not be in view.
            final BlockHitResult face = new BlockHitResult(
                Vec3.m_82512_(mouth), Direction.UP, mouth, false);
            mc.f_91072_.m_233732_(mc.f_91074_, InteractionHand.MAIN_HAND, face);
            useAt = Util.m_137550_();
            useLabel = parts.length > 4 ? parts[4] : mouth.m_123344_();
            pc++;
            return;
          }
          case "fps" -> {
            // Log the frame rate and the renderer's chunk and entity statistics under LABEL.
            LOG.info("[photo] fps {} {} | {} | {}", parts[1],
                mc.m_260875_(), mc.f_91060_.m_109820_(), mc.f_91060_.m_109822_());
          }
          case "kf" -> {
            // Plant a camera position at a time: kf T X Y Z LX LY LZ, where T is the
            // seconds into the flight and L is the point it looks at, both off the origin.
            keys.add(new double[]{
                num(parts[1]), num(parts[2]), num(parts[3]), num(parts[4]),
                num(parts[5]), num(parts[6]), num(parts[7])});
          }
          case "kfr" -> {
            // kfr T FWD SIDE HEIGHT AT_FWD AT_SIDE AT_HEIGHT: a camera key in frame
            // metres, so the path follows the origin's facing.
            final double[] cam = rel(num(parts[2]), num(parts[3]));
            final double[] aim = rel(num(parts[5]), num(parts[6]));
            keys.add(new double[]{num(parts[1]), cam[0], num(parts[4]), cam[1],
                aim[0], num(parts[7]), aim[1]});
          }
          case "film" -> {
            // Run the flight: film NAME SECONDS [RATE], 24 frames a second by default.
            filmRate = parts.length > 3 ? num(parts[3]) : 24.0;
            startFilm(mc, parts[1], num(parts[2]));
            pc++;
            return;
          }
          case "arm" -> {
            // Give every Velkhar nearby its shield and sword back.
            arm(mc);
          }
          case "quit" -> {
            pc++;
            mc.m_91395_();
            return;
          }
          default -> LOG.warn("[photo] unknown: {}", line);
        }
        pc++;
      }
    } catch (final Exception e) {
      // Any exception from a line is logged and the line skipped, so a malformed line never stalls
      // the script. Exceptions thrown inside tasks queued on the server are not seen here.
      LOG.error("[photo] failed at line {}", pc, e);
      pc++;
    }
  }

  /** Parses a number. */
  private static double num(final String s) {
    return Double.parseDouble(s);
  }

  /** Places the camera before each frame of a film, then writes the drawn frame out. */
  @SubscribeEvent
  public static void onRender(final TickEvent.RenderTickEvent event) {
    if (film == null || SCRIPT.isEmpty()) {
      return;
    }
    final Minecraft mc = Minecraft.m_91087_();
    if (mc.f_91074_ == null) {
      return;
    }
    final double t = (FilmClock.lastClient() - filmStart) / 1000.0;
    if (event.phase == TickEvent.Phase.START) {
      // Placement happens before the frame is drawn. The clamp holds the camera at the first or
      // last pose outside the flight.
      placeCamera(mc, Math.min(Math.max(t, 0), filmSeconds));
      return;
    }
    // After the frame is drawn, write it once for every film frame that is due.
    final int frameCount = (int) Math.round(filmSeconds * filmRate);
    try {
      ByteBuffer px = null;
      // Frame k is due at k / filmRate seconds of film time, so a slow render writes one grabbed
      // image several times to keep the file on schedule. At 24 fps with 3 frames written and t =
      // 0.20 s, frames 3 and 4 (due at 0.125 and 0.167 s) both get this image, and frame 5, due at
      // 0.208 s, waits for a later render.
      while (filmFrames < frameCount && t >= filmFrames / filmRate) {
        if (px == null) {
          px = grab(mc);
        }
        // The same buffer may be written for several due frames, so it is rewound each time. The
        // inner loop repeats because a channel write can take fewer bytes than remain.
        px.rewind();
        while (px.hasRemaining()) {
          filmOut.write(px);
        }
        filmFrames++;
      }
      if (filmFrames >= frameCount) {
        endFilm();
      }
    } catch (final IOException e) {
      // Dropping film releases the tick loop, which is held while a film runs, so the script
      // resumes.
      LOG.error("[photo] film {} failed", film, e);
      film = null;
    }
  }

  /** Starts laying a flight's frames down. */
  private static void startFilm(final Minecraft mc, final String name, final double seconds) throws IOException {
    // Sorted by time because placeCamera finds the span by walking forward through the keys. With
    // no keys, film stays null and the script simply moves on.
    keys.sort(java.util.Comparator.comparingDouble(k -> k[0]));
    if (keys.isEmpty()) {
      LOG.warn("[photo] film {} has no keys", name);
      return;
    }
    final Path dir = mc.f_91069_.toPath().resolve("film");
    Files.createDirectories(dir);
    filmOut = FileChannel.open(dir.resolve(name + ".rgb"),
        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING,
        StandardOpenOption.WRITE);
    filmSeconds = seconds;
    filmFrames = 0;
    // Zeroing the width makes grab take this film's size from its first frame.
    filmW = 0;
    // Film time counts from here.
    filmStart = FilmClock.lastClient();
    // The HUD stays hidden for the film.
    mc.f_91066_.f_92062_ = true;
    // film is set last. Once it is non-null, the render handler starts moving the camera and
    // writing frames, so the channel, the length and filmStart must already be in place.
    film = name;
    LOG.info("[photo] film {}: {} s, {} keys, game {}x slower", name, seconds,
        keys.size(), FilmClock.slow);
  }

  /** Closes the raw frames and writes their size beside them. */
  private static void endFilm() throws IOException {
    filmOut.close();
    final Minecraft mc = Minecraft.m_91087_();
    // The .json gives what is needed to read the .rgb back: its length is frames * width * height
    // * 3 bytes.
    Files.writeString(mc.f_91069_.toPath().resolve("film").resolve(film + ".json"),
        String.format(Locale.ROOT,
            "{\"width\": %d, \"height\": %d, \"frames\": %d, \"fps\": %s}%n",
            filmW, filmH, filmFrames, filmRate));
    LOG.info("[photo] film {} done: {} frames {}x{}", film, filmFrames, filmW, filmH);
    // Keys are cleared, so each film needs its own kf lines. The HUD is left hidden until a hud on
    // line.
    keys.clear();
    film = null;
  }

  /** Reads the rendered frame into a tight buffer of RGB triplets, padded to the first frame's size. */
  private static ByteBuffer grab(final Minecraft mc) {
    try (NativeImage image = Screenshot.m_92279_(mc.m_91385_())) {
      final int w = image.m_84982_();
      final int h = image.m_85084_();
      if (filmW == 0) {
        filmW = w;
        filmH = h;
      }
      // Every frame is exactly filmW * filmH * 3 bytes, so the .rgb file is frames back to back
      // with no header. At 1920 x 1080 that is 6,220,800 bytes a frame. Frames larger than the
      // first are cropped to it.
      final ByteBuffer px = ByteBuffer.allocate(filmW * filmH * 3);
      for (int row = 0; row < filmH; row++) {
        for (int col = 0; col < filmW; col++) {
          // Pixels outside a smaller frame stay black.
          final int argb = (col < w && row < h) ? image.m_84985_(col, row) : 0;
          // The low byte of each pixel value goes first, then bits 8 to 15, then bits 16 to 23.
          // The top byte is dropped.
          px.put((byte) argb).put((byte) (argb >> 8)).put((byte) (argb >> 16));
        }
      }
      px.flip();
      return px;
    }
  }

  /** Aims the camera along the path at time {@code t}, a smoothstep between the keys. */
  private static void placeCamera(final Minecraft mc, final double t) {
    final int n = keys.size();
    final double t0 = keys.get(0)[0];
    final double t1 = keys.get(n - 1)[0];
    // The ease runs over the whole flight, not per span, so only the first and last keys land at
    // their own times. With keys at 0 and 4 s, t = 1 gives u = 0.25, eased to 0.15625, so tt =
    // 0.625 s.
    double u = t1 > t0 ? Mth.m_14008_((t - t0) / (t1 - t0), 0, 1) : 0;
    u = u * u * (3 - 2 * u); // ease in and out
    final double tt = t0 + (t1 - t0) * u;
    int i = 0;
    while (i < n - 2 && keys.get(i + 1)[0] <= tt) i++;
    // The scan above stops at n - 2, so b is at most the last key. With one key, a, b, before and
    // after are all that key and s is 0.
    final double[] a = keys.get(i);
    final double[] b = keys.get(Math.min(i + 1, n - 1));
    // Catmull-Rom through the four keys around the span.
    final double[] before = keys.get(Math.max(i - 1, 0));
    final double[] after = keys.get(Math.min(i + 2, n - 1));
    final double s = b[0] > a[0] ? Mth.m_14008_((tt - a[0]) / (b[0] - a[0]), 0, 1) : 0;
    final double[] pt = new double[7];
    // Each of the six coordinates gets its own Catmull-Rom curve, and index 0, the key time, is
    // not interpolated. At s = 0 the sum is q1 and at s = 1 it is q2, so the path passes through
    // every key. The end spans reuse the end key as their missing neighbour.
    for (int c = 1; c < 7; c++) {
      final double q0 = before[c], q1 = a[c], q2 = b[c], q3 = after[c];
      pt[c] = 0.5 * (2 * q1
          + (-q0 + q2) * s
          + (2 * q0 - 5 * q1 + 4 * q2 - q3) * s * s
          + (-q0 + 3 * q1 - 3 * q2 + q3) * s * s * s);
    }
    // The keys are off the origin, so the path follows it.
    final BlockPos home = anchor == null ? BlockPos.f_121853_ : anchor;
    final double cx = home.m_123341_() + pt[1];
    final double cy = home.m_123342_() + pt[2];
    final double cz = home.m_123343_() + pt[3];
    final double dx = pt[4] - pt[1];
    final double dy = pt[5] - pt[2];
    final double dz = pt[6] - pt[3];
    final float yaw = (float) Math.toDegrees(Mth.m_14136_(dz, dx)) - 90f;
    final float pitch = (float) -Math.toDegrees(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)));
    // Stand the player so its eyes land at cx,cy,cz; then set the previous and current
    // poses alike so the renderer does not interpolate through the jump.
    final var pl = mc.f_91074_;
    final double ex = cx, ey = cy - pl.m_20192_(), ez = cz;
    pl.m_6034_(ex, ey, ez);
    pl.f_19790_ = ex; pl.f_19791_ = ey; pl.f_19792_ = ez; pl.f_19854_ = ex; pl.f_19855_ = ey; pl.f_19856_ = ez;
    pl.m_146922_(yaw); pl.f_19859_ = yaw;
    pl.m_146926_(pitch); pl.f_19860_ = pitch;
    pl.f_20885_ = yaw; pl.f_20886_ = yaw; // the head turns with it
    pl.m_20256_(Vec3.f_82478_); // nothing for the tick to carry it off with
  }

  /**
   * Gives every Velkhar within 64 blocks of the player its shield and sword back, by
   * clearing its {@code SHIELD_GONE} and {@code SWORD_GONE} flags on the server.
   */
  private static void arm(final Minecraft mc) {
    final MinecraftServer srv = mc.m_91092_();
    if (srv == null || mc.f_91074_ == null) {
      return;
    }
    // The centre is taken on the client thread when the line runs. The box is built around it
    // later on the server.
    final Vec3 here = mc.f_91074_.m_20182_();
    srv.execute(() -> {
      final ServerLevel sl = srv.m_129880_(mc.f_91074_.m_9236_().m_46472_());
      if (sl == null) {
        return;
      }
      for (final Entity e : sl.m_6249_((Entity) null,
          new AABB(here, here).m_82400_(64),
          entity -> entity instanceof com.milavo.frozenfortress.entity.boss.VelkharEntity)) {
        // Each flag is reached by reflection and set on its own. A missing field logs a warning,
        // and the other flag is still tried.
        for (final String flag : new String[]{"SHIELD_GONE", "SWORD_GONE"}) {
          try {
            final java.lang.reflect.Field field =
                com.milavo.frozenfortress.entity.boss.VelkharEntity.class.getDeclaredField(flag);
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            final net.minecraft.network.syncher.EntityDataAccessor<Boolean> key =
                (net.minecraft.network.syncher.EntityDataAccessor<Boolean>) field.get(null);
            e.m_20088_().m_135381_(key, false);
          } catch (final ReflectiveOperationException ex) {
            LOG.warn("[photo] arm {}: {}", flag, ex.toString());
          }
        }
        LOG.info("[photo] armed {}", e);
      }
    });
  }

  /** Seats or lifts the test friend: a real ServerPlayer from FakePlayerFactory, inert. */
  private static void fake(final Minecraft mc, final double[] at) {
    final MinecraftServer srv = mc.m_91092_();
    busy = true;
    srv.execute(() -> {
      try {
        final ServerLevel lvl = srv.m_129783_();
        // The UUID is derived from a fixed string, so every call asks for the same profile.
        final net.minecraftforge.common.util.FakePlayer friend =
            net.minecraftforge.common.util.FakePlayerFactory.get(lvl,
                new com.mojang.authlib.GameProfile(
                    java.util.UUID.nameUUIDFromBytes("ffTestFriend".getBytes(StandardCharsets.UTF_8)),
                    "TestFriend"));
        // Without a position the friend is removed. With one, it is moved there and added only
        // when lvl.m_6907_() does not already hold it, so repeated fake lines reuse one friend.
        if (at == null) {
          lvl.m_143261_(friend, Entity.RemovalReason.DISCARDED);
          LOG.info("[photo] test friend gone");
        } else {
          friend.m_7678_(at[0], at[1], at[2], 0f, 0f);
          if (!lvl.m_6907_().contains(friend)) {
            lvl.m_8834_(friend);
          }
          LOG.info("[photo] test friend {} at {} {} {}", friend.m_20148_(), at[0], at[1], at[2]);
        }
      } finally {
        busy = false;
      }
    });
  }

  /** Matches {ax}, {ay+5}, {az-2.5}: an origin coordinate, optionally offset. */
  private static final java.util.regex.Pattern AXIS = java.util.regex.Pattern.compile("\\{a([xyz])([+-][0-9.]+)?}");

  /** Replaces the {a..} tokens with the origin's coordinates, then the frame tokens. */
  private static String fill(final String cmd) {
    final BlockPos base = anchor == null ? BlockPos.f_121853_ : anchor;
    final java.util.regex.Matcher matcher = AXIS.matcher(cmd);
    final StringBuilder out = new StringBuilder();
    while (matcher.find()) {
      final int origin = switch (matcher.group(1)) {
        case "x" -> base.m_123341_();
        case "y" -> base.m_123342_();
        default -> base.m_123343_();
      };
      if (matcher.group(2) == null) {
        matcher.appendReplacement(out, Integer.toString(origin));
      } else if (!matcher.group(2).contains(".")) {
        // Whole offsets stay on the block grid, and a decimal point switches to the centre. With
        // the origin at 100 64 -20, {ax+2} gives 102, {ax+2.0} gives 102.50, {az-2.5} gives -22.00
        // and {ay+1.5} gives 65.50.
        matcher.appendReplacement(out, Integer.toString(origin + Integer.parseInt(matcher.group(2))));
      } else {
        // A fractional offset on x or z counts from the block's centre.
        final double at = origin + ("y".equals(matcher.group(1)) ? 0.0 : 0.5)
            + Double.parseDouble(matcher.group(2));
        matcher.appendReplacement(out, String.format(Locale.ROOT, "%.2f", at));
      }
    }
    matcher.appendTail(out);
    // Origin tokens are filled before frame tokens.
    return frame(out.toString());
  }

  /** Matches {rFWD,SIDE,Y}: a point in frame metres off the origin. */
  private static final java.util.regex.Pattern REL = java.util.regex.Pattern.compile(
      "\\{r(-?[0-9.]+),(-?[0-9.]+),(-?[0-9.]+)}");

  /** Matches {yaw} or {yaw+N}: the facing, optionally turned. */
  private static final java.util.regex.Pattern YAW = java.util.regex.Pattern.compile(
      "\\{yaw([+-][0-9.]+)?}");

  /** The frame's facing in degrees, taken from the last block entity or entity snapped to. */
  private static volatile float facing;

  /** Replaces {rFWD,SIDE,Y} with world coordinates and {yaw+N} with the facing plus N. */
  private static String frame(final String cmd) {
    final BlockPos base = anchor == null ? BlockPos.f_121853_ : anchor;
    java.util.regex.Matcher matcher = REL.matcher(cmd);
    final StringBuilder out = new StringBuilder();
    while (matcher.find()) {
      final double[] world = rel(Double.parseDouble(matcher.group(1)),
          Double.parseDouble(matcher.group(2)));
      // With the origin at 100 64 -20 and facing 0, {r3,2,1} becomes 98.50 65.00 -16.50.
      matcher.appendReplacement(out, String.format(Locale.ROOT, "%.2f %.2f %.2f",
          base.m_123341_() + world[0], base.m_123342_() + Double.parseDouble(matcher.group(3)),
          base.m_123343_() + world[1]));
    }
    matcher.appendTail(out);
    matcher = YAW.matcher(out.toString());
    final StringBuilder still = new StringBuilder();
    while (matcher.find()) {
      final double yaw = facing
          + (matcher.group(1) == null ? 0.0 : Double.parseDouble(matcher.group(1)));
      matcher.appendReplacement(still, String.format(Locale.ROOT, "%.1f",
          ((yaw % 360) + 360) % 360));
    }
    matcher.appendTail(still);
    return still.toString();
  }

  /**
   * Turns {@code row} metres ahead along the facing and {@code col} metres to its
   * right into x and z offsets from the origin block's corner; the 0.5 centres them
   * on the block. The height is left to the caller.
   */
  private static double[] rel(final double row, final double col) {
    final double yaw = Math.toRadians(facing);
    final double outX = -Math.sin(yaw);
    final double outZ = Math.cos(yaw);
    // At facing 0, ahead is +Z and a positive col moves toward -X, so rel(3, 2) gives -1.5, 3.5.
    // At facing 90, ahead is -X.
    return new double[]{0.5 + outX * row - outZ * col, 0.5 + outZ * row + outX * col};
  }

  /** Moves the origin to the nearest stormcrown beacon. */
  private static void beacon(final Minecraft mc) {
    nearestBlockEntity(mc, StormcrownBeaconBlockEntity.class);
  }

  /** Moves the origin to the nearest placed block entity of a kind, and faces it. */
  private static void nearestBlockEntity(final Minecraft mc, final Class<?> kind) {
    final MinecraftServer srv = mc.m_91092_();
    busy = true;
    srv.execute(() -> {
      try {
        final ServerLevel lvl = srv.m_129783_();
        final BlockPos ref = anchor == null ? BlockPos.f_121853_ : anchor;
        BlockPos best = null;
        double bestD = Double.MAX_VALUE;
        // Scans the 33 by 33 chunks centred on the origin's chunk, 16 whole chunks out each way.
        // The shift floors negative coordinates, so x = -1 falls in chunk -1.
        for (int cx = (ref.m_123341_() >> 4) - 16; cx <= (ref.m_123341_() >> 4) + 16; cx++) {
          for (int cz = (ref.m_123343_() >> 4) - 16; cz <= (ref.m_123343_() >> 4) + 16; cz++) {
            for (final BlockEntity be : lvl.m_6325_(cx, cz).m_62954_().values()) {
              // Keep the nearest, not the first found.
              if (kind.isInstance(be)) {
                final double dd = be.m_58899_().m_123331_(ref);
                if (dd < bestD) {
                  bestD = dd;
                  best = be.m_58899_();
                }
              }
            }
          }
        }
        if (best != null) {
          anchor = best;
          // And where it faces, read off the block when it has a facing.
          final net.minecraft.world.level.block.state.BlockState state = lvl.m_8055_(best);
          // Without that property, facing keeps its earlier value, and later lookr, kfr and {yaw}
          // lines use that value.
          if (state.m_61138_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_)) {
            facing = state
                .m_61143_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_)
                .m_122435_();
          }
        }
        LOG.info("[photo] {} at {} facing {}", kind.getSimpleName(), best, facing);
      } finally {
        busy = false;
      }
    });
  }

  /** Finds the nearest entity of TYPE within 400 blocks, and sets the origin and facing on it. */
  private static void find(final Minecraft mc, final String type) {
    final MinecraftServer srv = mc.m_91092_();
    busy = true;
    srv.execute(() -> {
      try {
        final ServerLevel lvl = srv.m_129783_();
        final BlockPos ref = anchor == null ? BlockPos.f_121853_ : anchor;
        Entity best = null;
        double bestD = Double.MAX_VALUE;
        for (final Entity e : lvl.m_8583_()) {
          if (e == null) {
            continue;
          }
          if (BuiltInRegistries.f_256780_.m_7981_(e.m_6095_()).toString().equals(type)) {
            final double dd = e.m_20183_().m_123331_(ref);
            // Distances are squared, so 160000 is 400 blocks. type is matched against the full
            // registry id string, namespace included.
            if (dd < bestD && dd < 160000D) {
              bestD = dd;
              best = e;
            }
          }
        }
        if (best != null) {
          anchor = best.m_20183_();
          facing = best.m_146908_();
        }
        LOG.info("[photo] {} at {} facing {} ({} blocks off)", type,
            best == null ? null : best.m_20183_(), facing,
            best == null ? -1 : (int) Math.sqrt(bestD));
      } finally {
        busy = false;
      }
    });
  }

  /** Runs a command on the server as the first player, at permission level 4. */
  private static void run(final Minecraft mc, final String cmd) {
    // The tokens are filled here on the client thread, so they use the origin and facing as they
    // stand when the line runs. The command itself runs later on the server as the first player in
    // the list, at permission level 4.
    final MinecraftServer srv = mc.m_91092_();
    // {ax}, {ay}, {ax+16}: the origin as absolute coordinates.
    final String c = fill(cmd);
    // busy is set before queuing, not inside the task, so the next tick already waits even if the
    // server has not picked the task up yet.
    busy = true;
    srv.execute(() -> {
      try {
        final ServerPlayer p = srv.m_6846_().m_11314_().get(0);
        final CommandSourceStack src = p.m_20203_().m_81325_(4);
        srv.m_129892_().m_230957_(src, c);
      } finally {
        busy = false;
      }
    });
  }

  /** Sets the origin to the nearest frozen citadel, or to the player if none is found. */
  private static void locateCitadel(final Minecraft mc) {
    final MinecraftServer srv = mc.m_91092_();
    busy = true;
    srv.execute(() -> {
      try {
        final ServerLevel lvl = srv.m_129783_();
        final var frozen = lvl.m_9598_().m_175515_(Registries.f_256944_)
            .m_246971_(ResourceKey.m_135785_(Registries.f_256944_,
                FrozenFortress.id("frozen_citadel")));
        final ServerPlayer p = srv.m_6846_().m_11314_().get(0);
        // Searched from the player, not the world spawn.
        final var found = lvl.m_7726_().m_8481_()
            .m_223037_(lvl, HolderSet.m_205809_(frozen), p.m_20183_(),
                200, false);
        anchor = found == null ? p.m_20183_() : found.getFirst();
        LOG.info("[photo] citadel at {}", anchor);
      } finally {
        busy = false;
      }
    });
  }

  /** Finds the nearest biome with ID and rests the origin there. */
  private static void locateBiome(final Minecraft mc, final String id) {
    final MinecraftServer srv = mc.m_91092_();
    busy = true;
    srv.execute(() -> {
      try {
        final ServerLevel lvl = srv.m_129783_();
        final ServerPlayer p = srv.m_6846_().m_11314_().get(0);
        final ResourceLocation want = new ResourceLocation(id);
        final var found = lvl.m_215069_(
            biome -> biome.m_203373_(want), p.m_20183_(), 6400, 32, 64);
        // Carry on where the player stands if there is none in range; the log then shows null.
        anchor = found == null ? p.m_20183_() : found.getFirst();
        LOG.info("[photo] biome {} at {}", id, found == null ? null : anchor);
      } finally {
        busy = false;
      }
    });
  }

  /** Drops the origin to the ground, so {ay+5} is five blocks up from the surface. */
  private static void ground(final Minecraft mc) {
    final MinecraftServer srv = mc.m_91092_();
    busy = true;
    srv.execute(() -> {
      try {
        final ServerLevel lvl = srv.m_129783_();
        // Needs an origin already set. Only its y is replaced, by the height read at its x and z.
        final BlockPos spot = anchor;
        lvl.m_6325_(spot.m_123341_() >> 4, spot.m_123343_() >> 4);
        anchor = new BlockPos(spot.m_123341_(), lvl.m_6924_(
            net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            spot.m_123341_(), spot.m_123343_()), spot.m_123343_());
        LOG.info("[photo] ground at {}", anchor);
      } finally {
        busy = false;
      }
    });
  }


  /** Seats the camera ({dx,dy,dz} from the origin) aimed at {tx,ty,tz}, also from the origin. */
  private static void look(final Minecraft mc, final double dx, final double dy, final double dz,
                           final double tx, final double ty, final double tz) {
    final BlockPos base = anchor == null ? BlockPos.f_121853_ : anchor;
    final double x = base.m_123341_() + dx;
    final double y = base.m_123342_() + dy;
    final double z = base.m_123343_() + dz;
    // The aim vector runs from camera to target, both offsets from the same origin, so the origin
    // cancels out of yaw and pitch.
    final double vx = tx - dx, vy = ty - dy, vz = tz - dz;
    final float yaw = (float) Math.toDegrees(Mth.m_14136_(vz, vx)) - 90f;
    final float pitch = (float) -Math.toDegrees(Mth.m_14136_(vy, Math.sqrt(vx * vx + vz * vz)));
    // The tp goes through run, so busy holds the script until it has run. Callers then wait 3 more
    // ticks.
    run(mc, String.format(Locale.ROOT, "tp @s %.3f %.3f %.3f %.2f %.2f", x, y, z, yaw, pitch));
  }

  /** Holds the nearest entity of the named type in one named animation. */
  private static void pose(final Minecraft mc, final String type, final String clip) {
    if (mc.f_91073_ == null || mc.f_91074_ == null) {
      return;
    }
    // Only the nearest of the type.
    Entity nearest = null;
    double range = Double.MAX_VALUE;
    for (final Entity e : mc.f_91073_.m_104735_()) {
      if (BuiltInRegistries.f_256780_.m_7981_(e.m_6095_()).toString().equals(type)) {
        final double d = e.m_20280_(mc.f_91074_);
        if (d < range) {
          range = d;
          nearest = e;
        }
      }
    }
    if (nearest != null) {
      PoseOverride.set(nearest.m_19879_(), clip);
      LOG.info("[photo] {} holds {}", type, clip);
    } else {
      LOG.warn("[photo] no {} to pose", type);
    }
  }
}
