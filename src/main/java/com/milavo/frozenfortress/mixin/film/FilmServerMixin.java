package com.milavo.frozenfortress.mixin.film;

import com.milavo.frozenfortress.util.FilmClock;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Provides the server-side slow motion used by film mode. Stretching the
 * server tick by the same factor as the client keeps the server simulation
 * in step with the slowed client clock.
 */
@Mixin(MinecraftServer.class)
public abstract class FilmServerMixin {

    /** The server loop's nominal tick duration (1000 / 20 TPS) in ms. */
    @ModifyConstant(method = "runServer", constant = @Constant(longValue = 50L))
    private long frozen_dominion$slow(long tick) {
        // At slow 2.0 the 50 ms tick becomes 100 ms (10 TPS); rounding keeps fractional factors,
        // so 1.5 gives 75 ms.
        return FilmClock.serverTick(tick);
    }
}
