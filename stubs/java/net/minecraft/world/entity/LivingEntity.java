// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
  public float f_20885_, f_20886_;
  float health = 20;
  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
  /**
   * Unclamped here; Minecraft keeps health between zero and the maximum.
   */
  public void m_21153_(float health) { this.health = health; }
  public boolean m_21224_() { return health <= 0; }
  public ItemStack m_21205_() { return ItemStack.f_41583_; }
}
