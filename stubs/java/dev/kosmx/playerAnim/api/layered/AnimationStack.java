// Stand-in for PlayerAnimator's AnimationStack.
package dev.kosmx.playerAnim.api.layered;

import java.util.*;

public class AnimationStack {
  public final List<Map.Entry<Integer, KeyframeAnimationPlayer>> layers = new ArrayList<>();
  /**
   * Appends unsorted; PlayerAnimator inserts layers in priority order.
   */
  public void addAnimLayer(int priority, KeyframeAnimationPlayer layer) { layers.add(Map.entry(priority, layer)); }
  public void removeLayer(int priority) { layers.removeIf(l -> l.getKey() == priority); }
}
