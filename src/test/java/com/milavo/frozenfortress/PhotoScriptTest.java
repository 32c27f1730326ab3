package com.milavo.frozenfortress;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavo.frozenfortress.entity.boss.VelkharEntity;
import com.milavo.frozenfortress.util.FilmClock;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.irisshaders.iris.uniforms.SystemTimeUniforms;
import net.minecraft.client.CameraType;
import net.minecraft.client.CloudStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import yesman.epicfight.client.ClientEngine;

/** Every job of a photo script, run once from the game's start (PhotoMode reads one script a run). */
public class PhotoScriptTest {

  static Path dir;
  static String log;
  static Minecraft mc;
  static final List<VelkharEntity> velkhars = new ArrayList<>();
  /** Client ticks, then the first and last wall time, server tick and shader clock, while the game runs 4x slower. */
  static final double[] slow = new double[7];

  @BeforeAll
  static void play() throws Exception {
    dir = Files.createTempDirectory("photo");
    Files.writeString(dir.resolve("script"), """
        # blank and comment lines are skipped

        world photo
        wait 20
        wait 40
        bogus
        wait x
        pose frozen_dominion:velkhar animation.velkhar.roar
        at 0 64 0
        cmd setblock {ax} {ay} {az+2} minecraft:stone
        anchor 0 2
        ground
        cmd setblock {r3,-1,0} minecraft:stone
        cmd tp @s {ax-2.5} {ay+1} {az} {yaw+90} 0
        find minecraft:player
        citadel
        biome minecraft:plains
        biome minecraft:desert
        cmd setblock -14 64 3 frozen_dominion:prison_heart[facing=south]
        cmd setblock 5 64 3 frozen_dominion:prison_heart[facing=west]
        cmd setblock 3 64 30 frozen_dominion:stormcrown_beacon[facing=east]
        at 3 64 3
        heart
        throne
        beacon
        cmd summon frozen_dominion:velkhar 600 64 0
        at 0 64 0
        find frozen_dominion:velkhar
        cmd summon frozen_dominion:velkhar 10 64 0
        cmd summon frozen_dominion:velkhar 40 64 0
        find frozen_dominion:velkhar
        look 0 2 5 0 2 0
        find minecraft:player
        lookr 2 0 1 0 0 1
        find minecraft:player
        front 4 2 1
        find minecraft:player
        pose frozen_dominion:velkhar animation.velkhar.roar
        fake 5 64 5
        fake
        cmd setblock 12 64 12 minecraft:stone
        cmd setblock 12 65 12 minecraft:stone
        cmd setblock 12 66 12 minecraft:stone
        cmd setblock 12 67 12 minecraft:stone
        pillar 12 65 12 -1 1
        pillar 500 65 500 1 0
        arm
        camera front
        clouds off
        fov 90
        hud off
        key sprint on
        key back on
        key back off
        cmd give @s frozen_dominion:hallevin_compass
        facetarget 0
        cmd kill @s
        respawn
        at 10 64 9
        cmd setblock {ax} {ay} {az} minecraft:chest
        useat 0 0 0 chest
        wait 5
        facetarget 30
        useat 1 0 0 stone
        cmd tp @s 10.5 64 7.5 0 45
        use
        close
        cmd tp @s ~ ~ ~ 0 -90
        use
        craft compass
        ef
        anim swing
        anim nothing
        slot 2
        window 640 360
        size
        shot snap 3 2
        fps here
        kf 0 0 2 0 0 2 5
        kf 1 0 3 4 0 2 8
        film fly 1 10
        slow 4
        wait 20
        slow 1
        quit
        """);
    System.setProperty("frozen_dominion.photo", dir.resolve("script").toString());
    System.setProperty("org.slf4j.simpleLogger.logFile", dir.resolve("log").toString());
    System.setProperty("org.slf4j.simpleLogger.showDateTime", "true");
    MinecraftForge.EVENT_BUS.register(new PhotoScriptTest());
    Main.main(new String[] {"--gameDir", dir.toString()});
    log = Files.readString(dir.resolve("log"));
    mc = Minecraft.m_91087_();
  }

  /** Takes the Velkhars' shield and sword once all three stand, and samples the clocks while slowed. */
  @SubscribeEvent
  public void tick(TickEvent.ClientTickEvent event) {
    if (event.phase != TickEvent.Phase.END || (mc = Minecraft.m_91087_()).m_91092_() == null) {
      return;
    }
    if (velkhars.isEmpty() && mc.f_91073_ != null) {
      mc.f_91073_.m_104735_().forEach(e -> {
        if (e instanceof VelkharEntity v) {
          velkhars.add(v);
        }
      });
      if (velkhars.size() < 3) {
        velkhars.clear();
      }
      velkhars.forEach(v -> v.m_20088_().m_135381_(VelkharEntity.SHIELD_GONE, true));
    }
    if (FilmClock.slow == 4) {
      double[] now = {System.nanoTime() / 1e9, mc.m_91092_().tickCount, SystemTimeUniforms.TIMER.frameTimeCounter};
      System.arraycopy(now, 0, slow, slow[0]++ == 0 ? 1 : 4, 3);
      System.arraycopy(now, 0, slow, 4, 3);
    }
  }

  /** The first match of {@code regex} in the log, failing when there is none. */
  static Matcher logged(String regex) {
    Matcher m = Pattern.compile(regex).matcher(log);
    assertTrue(m.find(), regex + " not in the log:\n" + log);
    return m;
  }

  /** Milliseconds between the log lines of two script lines. */
  static double took(String line, String next) {
    return Double.parseDouble(logged("(\\d+) .*\\] " + Pattern.quote(next) + "\n").group(1))
        - Double.parseDouble(logged("(\\d+) .*\\] " + Pattern.quote(line) + "\n").group(1));
  }

  static boolean air(int x, int y, int z) {
    return mc.f_91073_.m_8055_(new BlockPos(x, y, z)).m_60795_();
  }

  @Test
  void runsTheScriptSkippingBlankAndCommentLinesAndGoingOnAfterAFailure() {
    logged("\\[photo\\] script .*script \\(85 lines\\)");
    assertFalse(log.contains("blank and comment"));
    logged("unknown: bogus");
    logged("failed at line 6");
    logged("\\[photo\\] quit");
  }

  @Test
  void loadsTheWorld() {
    assertTrue(mc.m_91092_().m_6846_().m_11314_().get(0).m_9236_() == mc.m_91092_().m_129783_());
    assertTrue(took("world photo", "wait 20") >= 4000);
  }

  @Test
  void waitsTicks() {
    assertEquals(2, took("wait 40", "bogus") / took("wait 20", "wait 40"), 0.4);
  }

  @Test
  void runsCommandsWithTheOriginAndFrameFilledIn() {
    assertFalse(air(0, 64, 2));
    assertFalse(air(1, 65, 5));
    logged("minecraft:player at BlockPos\\{x=-2, y=66, z=2\\} facing 90.0");
  }

  @Test
  void setsShiftsAndGroundsTheOrigin() {
    logged("ground at BlockPos\\{x=0, y=65, z=2\\}");
  }

  @Test
  void findsNoCitadelInAFlatWorldSoStaysWithThePlayer() {
    logged("citadel at BlockPos\\{x=-2, y=66, z=2\\}");
  }

  @Test
  void findsTheBiomeOrNone() {
    logged("biome minecraft:plains at BlockPos\\{x=-2, y=66, z=2\\}");
    logged("biome minecraft:desert at null");
  }

  @Test
  void findsTheNearestBlockEntityAndItsFacing() {
    logged("PrisonHeartBlockEntity at BlockPos\\{x=5, y=64, z=3\\} facing 90.0");
    logged("FrozenThroneBlockEntity at null");
    logged("StormcrownBeaconBlockEntity at BlockPos\\{x=3, y=64, z=30\\} facing 270.0");
  }

  @Test
  void findsTheNearestEntityWithin400Blocks() {
    logged("velkhar at null facing 270.0 \\(-1 blocks off\\)");
    logged("velkhar at BlockPos\\{x=10, y=64, z=0\\} facing 0.0 \\(10 blocks off\\)");
  }

  @Test
  void placesTheCamera() {
    logged("player at BlockPos\\{x=10, y=66, z=5\\} facing -180.0 \\(5 blocks off\\)");
    logged("player at BlockPos\\{x=10, y=67, z=3\\} facing 0.0 \\(2 blocks off\\)");
    logged("player at BlockPos\\{x=10, y=69, z=7\\} facing -180.0 \\(4 blocks off\\)");
  }

  @Test
  void holdsOnlyTheNearestOnThePose() {
    logged("no frozen_dominion:velkhar to pose");
    logged("frozen_dominion:velkhar holds animation.velkhar.roar");
    List<String> clips = velkhars.stream().map(v -> (v.m_20185_() < 20 ? "near " : "far ")
        + v.getAnimatableInstanceCache().getManagerForId(0).controllers.get(0).currentAnimation).sorted().toList();
    assertEquals(List.of("far loop animation.velkhar.idle", "far loop animation.velkhar.idle",
        "near loop animation.velkhar.roar"), clips);
  }

  @Test
  void seatsAndLiftsTheTestFriend() {
    logged("test friend .* at 5.0 64.0 5.0");
    logged("test friend gone");
    assertEquals(1, mc.m_91092_().m_129783_().m_6907_().size());
  }

  @Test
  void topplesThePillarWithTheNearestBreaker() {
    logged("pillar BlockPos\\{x=12, y=65, z=12\\} by VelkharEntity\\['frozen_dominion:velkhar'/\\d+, x=10.50");
    logged("pillar BlockPos\\{x=500, y=65, z=500\\} by null");
    assertTrue(air(12, 65, 12) && air(12, 67, 12) && !air(12, 64, 12));
    assertFalse(air(11, 64, 13) || air(10, 64, 14) || air(9, 64, 15));
  }

  @Test
  void rearmsTheVelkharsInRange() {
    assertEquals(2, Pattern.compile("armed VelkharEntity").matcher(log).results().count());
    velkhars.forEach(v -> assertEquals(v.m_20185_() > 100, v.m_20088_().m_135370_(VelkharEntity.SHIELD_GONE)));
  }

  @Test
  void setsThePerspectiveOptionsAndKeys() {
    assertEquals(CameraType.THIRD_PERSON_FRONT, mc.f_91066_.cameraType);
    assertEquals(CloudStatus.OFF, mc.f_91066_.m_232050_().value);
    assertEquals(90, mc.f_91066_.m_231837_().value);
    assertTrue(mc.f_91066_.f_92062_ && mc.f_91066_.f_92091_.isDown && !mc.f_91066_.f_92087_.isDown);
  }

  @Test
  void selectsTheSlot() {
    assertEquals(2, mc.f_91074_.m_150109_().f_35977_);
  }

  @Test
  void usesTheBlockInViewOrTheItemInTheAir() {
    logged("used BlockPos\\{x=10, y=64, z=9\\}");
    logged("used 1 hallevin_compass into the air");
  }

  @Test
  void waitsForTheScreenAUseOpens() {
    logged("use chest opened after \\d+ ms");
    logged("use stone never opened \\(20 s\\)");
  }

  @Test
  void closesTheScreen() {
    assertEquals(null, mc.f_91080_);
    assertTrue(took("close", "cmd tp @s ~ ~ ~ 0 -90") > 0);
  }

  @Test
  void respawns() {
    assertFalse(mc.f_91074_.m_21224_());
  }

  @Test
  void facesTheCompassTarget() {
    logged("facetarget: the compass has no target");
    logged("facetarget 30: target 10 9, yaw -77.86");
  }

  @Test
  void testCraftsTheCompass() {
    logged("craft compass: frozen_dominion:hallevin_compass -> 1 hallevin_compass");
  }

  @Test
  void switchesEpicFightMode() {
    logged("Epic Fight mode: true");
    assertTrue(ClientEngine.getInstance().getPlayerPatch().epicFightMode);
  }

  @Test
  void playsThePlayerAnimationOnLayer2() {
    KeyframeAnimationPlayer played = (KeyframeAnimationPlayer) PlayerAnimationAccess.getPlayerAnimLayer(mc.f_91074_).layers.get(2);
    assertEquals("swing", played.animation.json.get("name").getAsString());
    logged("no player animation frozen_dominion:nothing");
  }

  @Test
  void resizesTheWindow() {
    logged("frame 640x360");
  }

  @Test
  void takesTheScreenshots() throws Exception {
    for (int i = 0; i < 3; i++) {
      assertTrue(Files.size(dir.resolve("screenshots/snap_" + i + ".png")) > 0);
    }
    assertFalse(Files.exists(dir.resolve("screenshots/snap_3.png")));
  }

  @Test
  void logsTheFrameRate() {
    logged("fps here \\d+ \\| C: \\d+ loaded \\| E: \\d+");
  }

  @Test
  void filmsTheFlightAlongTheKeys() throws Exception {
    assertEquals(10L * 640 * 360 * 3, Files.size(dir.resolve("film/fly.rgb")));
    logged("film fly done: 10 frames 640x360");
    assertTrue(Files.readString(dir.resolve("film/fly.json")).contains("\"frames\": 10"));
    Entity p = mc.f_91074_;
    assertEquals(10, p.m_20185_(), 1e-6);
    assertEquals(9 + 4, p.m_20189_(), 0.1);
    assertEquals(0, p.m_146908_(), 1e-3);
  }

  @Test
  void slowsClientServerAndShaderClocksAlike() {
    double wall = slow[4] - slow[1];
    assertTrue(slow[0] > 10);
    assertEquals(4, wall * 20 / (slow[0] - 1), 1);
    assertEquals(1, (slow[5] - slow[2]) / (slow[0] - 1), 0.3);
    assertEquals(1, (slow[6] - slow[3]) * 20 / (slow[0] - 1), 0.3);
  }
}
