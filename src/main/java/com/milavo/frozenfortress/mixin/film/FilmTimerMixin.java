package com.milavo.frozenfortress.mixin.film;

import com.milavo.frozenfortress.util.FilmClock;

import net.minecraft.client.Timer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Provides the client slow motion used by film mode. The real-time value the
 * vanilla {@link Timer} receives is rewritten to the virtual film clock, so
 * everything driven off it slows down while rendering continues every frame.
 */
@Mixin(Timer.class)
public abstract class FilmTimerMixin {

    /**
     * Rewritten at HEAD so the whole of advanceTime works from virtual time instead of real time.
     */
    @ModifyVariable(method = "advanceTime", at = @At("HEAD"), argsOnly = true)
    private long frozen_dominion$slow(long time) {
        return FilmClock.client(time);
    }
}
