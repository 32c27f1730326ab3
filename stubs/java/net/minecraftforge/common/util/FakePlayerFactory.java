// Stand-in for Forge's FakePlayerFactory.
package net.minecraftforge.common.util;

import com.mojang.authlib.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.server.level.*;

public class FakePlayerFactory {
  static final Map<UUID, FakePlayer> PLAYERS = new ConcurrentHashMap<>();
  /**
   * Keyed by profile id only, not level.
   */
  public static FakePlayer get(ServerLevel level, GameProfile profile) { return PLAYERS.computeIfAbsent(profile.getId(), id -> new FakePlayer(level, profile)); }
}
