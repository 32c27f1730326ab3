// Stand-in for Iris's SystemTimeUniforms.
package net.irisshaders.iris.uniforms;

public final class SystemTimeUniforms {
  public static final Timer TIMER = new Timer();
  public static final class Timer {
    public double frameTimeCounter;
    long lastFrameTime = -1;
    public void beginFrame(long frameStartTime) {
      // Never resets; Iris resets frameTimeCounter after an hour.
      if (lastFrameTime >= 0) { frameTimeCounter += (frameStartTime - lastFrameTime) / 1e9; }
      lastFrameTime = frameStartTime;
    }
  }
}
