// Stand-in for GeckoLib's AnimatableInstanceCache.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.animation.*;

public class AnimatableInstanceCache {
  final GeoAnimatable animatable;
  AnimatableManager manager;
  public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }
  public synchronized AnimatableManager getManagerForId(long id) { return manager == null ? manager = new AnimatableManager(animatable) : manager; }
}
