/*
 * Integration test that runs the game once with the commands.photo script and then checks the
 * finished run through its log file, the world, the client state and the output files. A client
 * tick listener, registered before start-up, changes and samples the game while it runs. Every
 * test reads the static results of that single run made in play().
 */
package com.milavo.frozenfortress;

import static org.junit.jupiter.api.Assertions.*;

import com.milavo.frozenfortress.entity.boss.VelkharEntity;
import com.milavo.frozenfortress.util.FilmClock;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.irisshaders.iris.uniforms.SystemTimeUniforms;
import net.minecraft.client.*;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import yesman.epicfight.client.ClientEngine;

/** Every command, run by the script commands.photo from the game's start (PhotoMode reads one script a run). */
public class PhotoScriptTest {

  /**
   * These are static because JUnit makes a new instance for each test and the tick listener is yet
   * another instance, so all of them share these results.
   */
  static Path dir;
  static String log;
  static Minecraft mc;
  static final List<VelkharEntity> velkhars = new ArrayList<>();
  /** Slowed 4x: client ticks, then first and last wall time, server tick and shader clock. */
  static final double[] slow = new double[7];

  @BeforeAll
  static void play() throws Exception {
    dir = Files.createTempDirectory("photo");
    System.setProperty("frozen_dominion.photo", Path.of(PhotoScriptTest.class.getResource("/commands.photo").toURI()).toString());
    System.setProperty("org.slf4j.simpleLogger.logFile", dir.resolve("log").toString());
    // With the date and time on and no format given, SimpleLogger starts each line with the
    // milliseconds since start-up, which took() subtracts.
    System.setProperty("org.slf4j.simpleLogger.showDateTime", "true");
    // Registered before Main.main so the listener sees the run from its first client tick.
    MinecraftForge.EVENT_BUS.register(new PhotoScriptTest());
    Main.main(new String[] {"--gameDir", dir.toString()});
    log = Files.readString(dir.resolve("log"));
  }

  /** Takes the three Velkhars' shields once they stand; samples the clocks while slowed. */
  @SubscribeEvent
  public void tick(TickEvent.ClientTickEvent event) {
    // Only the END phase counts, so each tick is handled once; the assignment caches the client,
    // and nothing runs before the integrated server exists.
    if (event.phase != TickEvent.Phase.END || (mc = Minecraft.m_91087_()).m_91092_() == null) {
      return;
    }
    // Rescans from empty each tick until three Velkhars are present, so none is counted twice;
    // after that the list stays fixed and no more shields are taken, so a later rearm stays
    // visible.
    if (velkhars.size() < 3) {
      velkhars.clear();
      mc.f_91073_.m_104735_().forEach(e -> {
        if (e instanceof VelkharEntity v) {
          velkhars.add(v);
          v.m_20088_().m_135381_(VelkharEntity.SHIELD_GONE, true);
        }
      });
    }
    if (FilmClock.slow == 4) {
      double[] now = {System.nanoTime() / 1e9, mc.m_91092_().tickCount, SystemTimeUniforms.TIMER.frameTimeCounter};
      // slow[0] counts the samples and picks the slot: the first sample goes to slots 1 to 3, and
      // the next line overwrites slots 4 to 6 with the latest sample each time.
      System.arraycopy(now, 0, slow, slow[0]++ == 0 ? 1 : 4, 3);
      System.arraycopy(now, 0, slow, 4, 3);
    }
  }

  static Matcher logged(String pattern) {
    Matcher m = Pattern.compile(pattern).matcher(log);
    assertTrue(m.find(), pattern + " not in the log:\n" + log);
    return m;
  }

  /** Milliseconds from one script line to the next named. */
  static double took(String line, String next) {
    // Both matches must sit on one line, because . stops at a newline; the digits are that line's
    // timestamp, so lines logged at 1500 and 3500 give 2000.
    return Double.parseDouble(logged("(\\d+) .*\\] " + next + "\n").group(1)) - Double.parseDouble(logged("(\\d+) .*\\] " + line + "\n").group(1));
  }

  static boolean air(int x, int y, int z) {
    return mc.f_91073_.m_8055_(new BlockPos(x, y, z)).m_60795_();
  }

  /** What the commands log, in the script's order. */
  @ParameterizedTest
  @ValueSource(strings = {
      "script .*commands.photo \\(85 lines\\)", "unknown: bogus", "failed at line 6", "\\[photo\\] quit",
      "ground at BlockPos\\{x=0, y=65, z=2\\}",
      "player at BlockPos\\{x=-2, y=66, z=2\\} facing 90.0",
      "citadel at BlockPos\\{x=-2, y=66, z=2\\}",
      "biome minecraft:plains at BlockPos\\{x=-2, y=66, z=2\\}", "biome minecraft:desert at null",
      "PrisonHeartBlockEntity at BlockPos\\{x=5, y=64, z=3\\} facing 90.0", "FrozenThroneBlockEntity at null",
      "StormcrownBeaconBlockEntity at BlockPos\\{x=3, y=64, z=30\\} facing 270.0",
      "velkhar at null facing 270.0 \\(-1 blocks off\\)", "velkhar at BlockPos\\{x=10, y=64, z=0\\} facing 0.0 \\(10 blocks off\\)",
      "player at BlockPos\\{x=10, y=66, z=5\\} facing -180.0", "player at BlockPos\\{x=10, y=67, z=3\\} facing 0.0",
      "player at BlockPos\\{x=10, y=69, z=7\\} facing -180.0",
      "no frozen_dominion:velkhar to pose", "velkhar holds animation.velkhar.roar",
      "test friend .* at 5.0 64.0 5.0", "test friend gone",
      "pillar BlockPos\\{x=12, y=65, z=12\\} by VelkharEntity\\['frozen_dominion:velkhar'/\\d+, x=10.50",
      "pillar BlockPos\\{x=500, y=65, z=500\\} by null",
      "used BlockPos\\{x=10, y=64, z=9\\}", "used 1 hallevin_compass into the air",
      "use chest opened after \\d+ ms", "use stone never opened \\(20 s\\)\n.*cmd tp",
      "the compass has no target", "facetarget 30: target 10 9, yaw -77.86",
      "craft compass: NOTHING",
      "Epic Fight mode: true", "no player animation frozen_dominion:nothing",
      "frame 640x360", "fps here \\d+ \\| C: \\d+ loaded \\| E: \\d+"})
  void logs(String line) {
    logged(line);
  }

  @Test
  void skipsBlankAndCommentLinesLoadsTheWorldThenWaits() {
    assertFalse(log.contains("blank and comment"));
    assertSame(mc.m_91092_().m_129783_(), mc.m_91092_().m_6846_().m_11314_().get(0).m_9236_());
    // Ratios of step durations, so machine speed cancels out; for example, 2000 ms against 500 ms
    // gives 4, within the 0.8 tolerance.
    assertEquals(4, took("world photo", "wait 20") / took("wait 20", "wait 40"), 0.8);
    assertEquals(2, took("wait 40", "bogus") / took("wait 20", "wait 40"), 0.4);
  }

  @Test
  void fillsTheOriginAndFrameIntoCommands() {
    assertFalse(air(0, 64, 2) || air(1, 65, 5));
  }

  @Test
  void holdsOnlyTheNearestOnThePose() {
    // Sorted, so the order in which the listener found the Velkhars does not matter; any with
    // m_20185_ under 20 counts as near.
    assertEquals(List.of("far loop animation.velkhar.idle", "far loop animation.velkhar.idle", "near loop animation.velkhar.roar"),
        velkhars.stream().map(v -> (v.m_20185_() < 20 ? "near " : "far ")
            + v.getAnimatableInstanceCache().getManagerForId(0).controllers.get(0).currentAnimation).sorted().toList());
  }

  @Test
  void liftsTheTestFriendAndLaysThePillarDownFromTheStrikeUp() {
    assertEquals(1, mc.m_91092_().m_129783_().m_6907_().size());
    assertTrue(air(12, 65, 12) && air(12, 67, 12) && !air(12, 64, 12));
    // The strike was at y 65, so y 64 stays. PillarFall scales a fall direction whose x is
    // negative and whose z is positive and of equal size to ±1 per step, so block i lands at (12 -
    // (i + 1), 12 + (i + 1)): x 11, 10, 9 and z 13, 14, 15.
    assertFalse(air(11, 64, 13) || air(10, 64, 14) || air(9, 64, 15));
  }

  @Test
  void rearmsTheVelkharsInRange() {
    assertEquals(2, Pattern.compile("armed VelkharEntity").matcher(log).results().count());
    // The listener took every shield, so a false flag here shows that the script rearmed that
    // Velkhar; only one with m_20185_ above 100 keeps SHIELD_GONE.
    velkhars.forEach(v -> assertEquals(v.m_20185_() > 100, v.m_20088_().m_135370_(VelkharEntity.SHIELD_GONE)));
  }

  @Test
  void setsThePlayerOptionsKeysAndSlotRespawnsAndClosesTheScreen() {
    assertEquals(CameraType.THIRD_PERSON_FRONT, mc.f_91066_.cameraType);
    assertEquals(CloudStatus.OFF, mc.f_91066_.m_232050_().value);
    assertEquals(90, mc.f_91066_.m_231837_().value);
    assertTrue(mc.f_91066_.f_92062_ && mc.f_91066_.f_92091_.isDown && !mc.f_91066_.f_92087_.isDown);
    assertEquals(2, mc.f_91074_.m_150109_().f_35977_);
    assertFalse(mc.f_91074_.m_21224_());
    assertNull(mc.f_91080_);
  }

  @Test
  void switchesEpicFightModeAndPlaysTheAnimationOnLayer2() {
    assertTrue(ClientEngine.getInstance().getPlayerPatch().epicFightMode);
    var layers = PlayerAnimationAccess.getPlayerAnimLayer(mc.f_91074_).layers;
    assertEquals(List.of(2), layers.stream().map(Map.Entry::getKey).toList());
    assertEquals("swing", layers.get(0).getValue().animation().json().get("name").getAsString());
  }

  @Test
  void takesTheScreenshots() {
    for (int i = 0; i < 4; i++) {
      assertEquals(i < 3, Files.exists(dir.resolve("screenshots/snap_" + i + ".png")));
    }
  }

  @Test
  void filmsTheFlightAlongTheKeys() throws Exception {
    // Raw 24-bit RGB: 10 frames × 640 × 360 pixels × 3 bytes = 6,912,000 bytes.
    assertEquals(10L * 640 * 360 * 3, Files.size(dir.resolve("film/fly.rgb")));
    assertTrue(Files.readString(dir.resolve("film/fly.json")).contains("\"frames\": 10, \"fps\": 10.0"));
    assertEquals(10, mc.f_91074_.m_20185_(), 1e-6);
    assertEquals(13, mc.f_91074_.m_20189_(), 0.1);
    assertEquals(0, mc.f_91074_.m_146908_(), 1e-3);
  }

  @Test
  void slowsClientServerAndShaderClocksAlike() {
    double ticks = slow[0] - 1;
    assertTrue(ticks > 10);
    // ticks counts the intervals between samples; at 4x slow a tick lasts 0.2 s, so 40 intervals
    // over 8 s give 8 * 20 / 40 = 4, and the server and shader clocks must each advance one tick's
    // worth per interval.
    assertEquals(4, (slow[4] - slow[1]) * 20 / ticks, 1);
    assertEquals(1, (slow[5] - slow[2]) / ticks, 0.3);
    assertEquals(1, (slow[6] - slow[3]) * 20 / ticks, 0.3);
  }
}
