// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
  DOWN(0), UP(0), NORTH(180), SOUTH(0), WEST(90), EAST(270);
  final float yaw;
  Direction(float yaw) { this.yaw = yaw; }
  public float m_122435_() { return yaw; }
}
