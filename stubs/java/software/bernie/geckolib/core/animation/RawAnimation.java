// Stand-in for GeckoLib's RawAnimation.
package software.bernie.geckolib.core.animation;

import java.util.*;

public final class RawAnimation {
  final List<String> stages = new ArrayList<>();
  public static RawAnimation begin() { return new RawAnimation(); }
  public RawAnimation thenLoop(String animation) { stages.add("loop " + animation); return this; }
  @Override public String toString() { return String.join(", ", stages); }
}
