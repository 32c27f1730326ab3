// Stand-in for PlayerAnimator's AnimationStack.
package dev.kosmx.playerAnim.api.layered;

import java.util.*;

public class AnimationStack {
  public final Map<Integer, IAnimation> layers = new TreeMap<>();
  public void addAnimLayer(int priority, IAnimation layer) { layers.put(priority, layer); }
}
