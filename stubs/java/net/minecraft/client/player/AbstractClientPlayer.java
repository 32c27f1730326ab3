// Stand-in for Minecraft's AbstractClientPlayer: the integrated server's player itself, so it follows the server's moves.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.server.level.*;

public class AbstractClientPlayer extends ServerPlayer {
  public AbstractClientPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
}
