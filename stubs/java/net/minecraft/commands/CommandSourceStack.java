// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.world.entity.*;

public class CommandSourceStack {
  public final Entity entity;
  public final int permission;
  public CommandSourceStack(Entity entity, int permission) {
    this.entity = entity;
    this.permission = permission;
  }
  public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(entity, level); }
}
