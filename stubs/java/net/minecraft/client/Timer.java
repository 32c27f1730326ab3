// Stand-in for Minecraft's Timer.
package net.minecraft.client;

public class Timer {
  public float partialTick;
  final float msPerTick;
  long lastMs;
  public Timer(float ticksPerSecond, long ms) { msPerTick = 1000f / ticksPerSecond; lastMs = ms; }
  public int m_92525_(long ms) { partialTick += (ms - lastMs) / msPerTick; lastMs = ms; int ticks = (int) partialTick; partialTick -= ticks; return ticks; }
}
