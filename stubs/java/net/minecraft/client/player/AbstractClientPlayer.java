// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public class AbstractClientPlayer extends Player {
  public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }
}
