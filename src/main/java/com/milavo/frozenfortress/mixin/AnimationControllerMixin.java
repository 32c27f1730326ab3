package com.milavo.frozenfortress.mixin;

import com.milavo.frozenfortress.util.PoseOverride;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Holds a GeckoLib entity on an imposed pose. The playback decision is
 * intercepted at HEAD and, for any entity in the active pose override, the
 * named clip is forced to loop instead of the controller's normal handling.
 */
@Mixin(value = AnimationController.class, remap = false)
public abstract class AnimationControllerMixin {

    /**
     * Only entities can be looked up in the pose override, so other animatables always fall
     * through to the normal handler.
     */
    @Shadow
    @Final
    protected GeoAnimatable animatable;

    @Shadow
    public abstract void setAnimation(RawAnimation animation);

    /**
     * Runs at HEAD so the held clip wins before the controller's own state logic can choose
     * another animation.
     */
    @Inject(method = "handleAnimationState", at = @At("HEAD"), cancellable = true)
    private void frozenDominion$heldPose(AnimationState<?> state, CallbackInfoReturnable<PlayState> cir) {
        if (this.animatable instanceof Entity entity) {
            RawAnimation held = PoseOverride.get(entity);
            if (held != null) {
                // Re-assert the held clip every frame and skip the normal handler.
                this.setAnimation(held);
                // Setting a return value cancels the original method; CONTINUE keeps the
                // controller playing the held clip instead of stopping it.
                cir.setReturnValue(PlayState.CONTINUE);
            }
        }
    }
}
