// Stand-in for PlayerAnimator's KeyframeAnimationPlayer.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.*;

public record KeyframeAnimationPlayer(KeyframeAnimation animation) {}
