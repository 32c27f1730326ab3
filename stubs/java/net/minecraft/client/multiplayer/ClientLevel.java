// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
  public ClientLevel(Level shared) { super(shared.chunks, shared.entities); }
  public Iterable<Entity> m_104735_() { return entities.values(); }
}
