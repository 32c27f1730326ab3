// Stand-in for PlayerAnimator's KeyframeAnimationPlayer.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.*;

public class KeyframeAnimationPlayer implements IAnimation {
  public final KeyframeAnimation animation;
  public KeyframeAnimationPlayer(KeyframeAnimation animation) { this.animation = animation; }
}
