// Stand-in for PlayerAnimator's KeyframeAnimation.
package dev.kosmx.playerAnim.core.data;

import com.google.gson.*;

public class KeyframeAnimation {
  public final JsonObject json;
  public KeyframeAnimation(JsonObject json) { this.json = json; }
}
