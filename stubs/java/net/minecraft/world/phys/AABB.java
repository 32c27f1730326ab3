// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class AABB {
  final double x0, y0, z0, x1, y1, z1;
  AABB(double x0, double y0, double z0, double x1, double y1, double z1) { this.x0 = x0; this.y0 = y0; this.z0 = z0; this.x1 = x1; this.y1 = y1; this.z1 = z1; }
  /**
   * Keeps corners as given, where Minecraft sorts each axis.
   */
  public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }
  public AABB(BlockPos p) { this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1); }
  public AABB m_82400_(double d) { return new AABB(x0 - d, y0 - d, z0 - d, x1 + d, y1 + d, z1 + d); }
  public boolean contains(Vec3 p) { return p.f_82479_ >= x0 && p.f_82479_ < x1 && p.f_82480_ >= y0 && p.f_82480_ < y1 && p.f_82481_ >= z0 && p.f_82481_ < z1; }
}
