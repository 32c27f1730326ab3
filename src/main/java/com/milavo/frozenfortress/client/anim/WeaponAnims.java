/*
 * Client-side helper that starts a PlayerAnimator keyframe animation on a player: it looks the
 * animation up by id, and if one is found it replaces whatever sits at the given layer of the
 * player's stack.
 */
package com.milavo.frozenfortress.client.anim;

import com.mojang.logging.LogUtils;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

/** Plays PlayerAnimator animations on the player. */
public final class WeaponAnims {

    private static final Logger LOG = LogUtils.getLogger();

    private WeaponAnims() {}

    /** Plays animation {@code id} on the player's animation stack at {@code layer}. */
    public static void play(AbstractClientPlayer player, ResourceLocation id, int layer) {
        KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(id);
        // An unknown id is only logged as a warning, and the layer keeps what it had.
        if (animation == null) {
            LOG.warn("[anim] no player animation {}", id);
            return;
        }
        // Removing first leaves one entry per layer, because adding alone would put a second
        // animation at the same priority.
        PlayerAnimationAccess.getPlayerAnimLayer(player).removeLayer(layer);
        PlayerAnimationAccess.getPlayerAnimLayer(player).addAnimLayer(layer, new KeyframeAnimationPlayer(animation));
    }
}
