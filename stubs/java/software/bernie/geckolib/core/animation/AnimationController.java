// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.object.*;

public class AnimationController<T extends GeoAnimatable> {
  protected final T animatable;
  final AnimationStateHandler<T> handler;
  public RawAnimation currentAnimation;
  /**
   * Name and transition ticks are ignored.
   */
  public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.animatable = animatable; this.handler = handler; }
  public void setAnimation(RawAnimation animation) { currentAnimation = animation; }
  protected PlayState handleAnimationState(AnimationState<T> state) { return handler.handle(state); }
  /**
   * Only runs the handler; no animation plays.
   */
  public void process() { handleAnimationState(new AnimationState<>(animatable, this)); }
  public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
}
