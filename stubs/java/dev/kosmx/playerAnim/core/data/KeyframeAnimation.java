// Stand-in for PlayerAnimator's KeyframeAnimation.
package dev.kosmx.playerAnim.core.data;

import com.google.gson.*;

public record KeyframeAnimation(JsonObject json) {}
