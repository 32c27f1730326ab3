// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.server.level.*;

public class PlayerList {
  final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
  public List<ServerPlayer> m_11314_() { return players; }
}
