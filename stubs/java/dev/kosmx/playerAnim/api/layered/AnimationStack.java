// Stand-in for PlayerAnimator's AnimationStack.
package dev.kosmx.playerAnim.api.layered;

import java.util.*;

public class AnimationStack {
  public final Map<Integer, KeyframeAnimationPlayer> layers = new TreeMap<>();
  public void addAnimLayer(int priority, KeyframeAnimationPlayer layer) { layers.put(priority, layer); }
}
