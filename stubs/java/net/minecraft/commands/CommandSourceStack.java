// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.world.entity.*;

public record CommandSourceStack(Entity entity, int permission) {
  public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(entity, level); }
}
