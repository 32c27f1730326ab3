// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
  protected Inventory inventory = new Inventory();
  public Player(Level level, GameProfile profile) { super(EntityType.PLAYER, level); uuid = profile.getId(); }
  public Inventory m_150109_() { return inventory; }
  @Override public ItemStack m_21205_() { return inventory.m_36056_(); }
  public void m_6915_() {}
  public void m_7583_() {}
  @Override public void m_6074_() { m_21153_(0); }
}
