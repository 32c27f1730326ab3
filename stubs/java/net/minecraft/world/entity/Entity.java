// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;

public class Entity {
  static final AtomicInteger IDS = new AtomicInteger();
  final int id = IDS.incrementAndGet();
  protected UUID uuid = UUID.randomUUID();
  final EntityType<?> type;
  protected Level level;
  public double f_19854_, f_19855_, f_19856_, f_19790_, f_19791_, f_19792_;
  double x, y, z;
  public float f_19859_, f_19860_;
  float yRot, xRot;
  protected final SynchedEntityData f_19804_ = new SynchedEntityData();
  public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
  protected void m_8097_() {}
  public int m_19879_() { return id; }
  public UUID m_20148_() { return uuid; }
  public EntityType<?> m_6095_() { return type; }
  public Level m_9236_() { return level; }
  public SynchedEntityData m_20088_() { return f_19804_; }
  public CommandSourceStack m_20203_() { return new CommandSourceStack(this, 0); }
  public final Vec3 m_20182_() { return new Vec3(x, y, z); }
  public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
  public final double m_20185_() { return x; }
  public final double m_20189_() { return z; }
  public float m_146908_() { return yRot; }
  public float m_146909_() { return xRot; }
  /**
   * Every entity gets a standing player's eye height; Minecraft's depends on type and pose.
   */
  public final float m_20192_() { return 1.62f; }
  public double m_20238_(Vec3 p) { double dx = x - p.f_82479_, dy = y - p.f_82480_, dz = z - p.f_82481_; return dx * dx + dy * dy + dz * dz; }
  public double m_20280_(Entity e) { return m_20238_(e.m_20182_()); }
  public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public void m_146922_(float yaw) { yRot = yaw; }
  public void m_146926_(float pitch) { xRot = pitch; }
  public void m_7678_(double x, double y, double z, float yaw, float pitch) {
    m_6034_(x, y, z);
    f_19854_ = f_19790_ = x;
    f_19855_ = f_19791_ = y;
    f_19856_ = f_19792_ = z;
    f_19859_ = yRot = yaw;
    f_19860_ = xRot = pitch;
  }
  /**
   * Motion is dropped; Minecraft stores it for the entity to move by.
   */
  public void m_20256_(Vec3 motion) {}
  /** Removes the entity from its level. */
  public void m_6074_() { level.entities.remove(id); }
  @Override public String toString() {
    return String.format(Locale.ROOT, "%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(),
        ForgeRegistries.ENTITY_TYPES.m_7981_(type), id, x, y, z);
  }
  public enum RemovalReason { DISCARDED }
}
