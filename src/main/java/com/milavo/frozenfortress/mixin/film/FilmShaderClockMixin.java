package com.milavo.frozenfortress.mixin.film;

import com.milavo.frozenfortress.util.FilmClock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Slows the shader clock. The time passed to Iris's
 * {@code SystemTimeUniforms.Timer} is rewritten with the same factor as the
 * vanilla clock, so time-based shader effects slow along with the world.
 * {@code pseudo} means this is skipped harmlessly when Iris is absent.
 */
@Pseudo
@Mixin(targets = "net.irisshaders.iris.uniforms.SystemTimeUniforms$Timer", remap = false)
public abstract class FilmShaderClockMixin {

    /**
     * argsOnly rewrites the incoming frame time at HEAD, so everything the Timer derives from it
     * sees virtual time.
     */
    @ModifyVariable(method = "beginFrame", at = @At("HEAD"), argsOnly = true, remap = false)
    private long frozen_dominion$slow(long nanos) {
        // Uses the separate nanosecond anchors, so both shader and client clocks stay continuous.
        return FilmClock.nanos(nanos);
    }
}
