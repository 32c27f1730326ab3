// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

public class TickEvent {
  public final Phase phase;
  public TickEvent(Phase phase) { this.phase = phase; }
  public enum Phase { START, END }
  public static class ClientTickEvent extends TickEvent {
    public ClientTickEvent(Phase phase) { super(phase); }
  }
  public static class RenderTickEvent extends TickEvent {
    public RenderTickEvent(Phase phase) { super(phase); }
  }
}
