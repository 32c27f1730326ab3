package com.milavo.frozenfortress.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Forces specific entities onto a named animation loop (or back to their normal
 * behaviour).
 *
 * The GeckoLib mixin ({@link com.milavo.frozenfortress.mixin.AnimationControllerMixin})
 * consults this map for every controller and, when an entity is listed,
 * forces the chosen clip to loop.
 */
public final class PoseOverride {

    /**
     * A ConcurrentHashMap lets lookups run while entries are being set or cleared.
     */
    private static final Map<Integer, RawAnimation> BY_ID = new ConcurrentHashMap<>();

    private PoseOverride() {}

    /** Force {@code entityId} onto the given clip, looping it. */
    public static void set(int entityId, String clip) {
        // A repeat call for the same id replaces the previous clip.
        BY_ID.put(entityId, RawAnimation.begin().thenLoop(clip));
    }

    /** Release every entity back to its normal animation. */
    public static void clear() {
        BY_ID.clear();
    }

    /** The clip this entity is held on, or {@code null} to play normally. */
    public static RawAnimation get(Entity entity) {
        // The isEmpty check skips the map lookup in the common case where nothing is held, since
        // this runs for every controller.
        return BY_ID.isEmpty() ? null : BY_ID.get(entity.m_19879_());
    }
}
