/*
 * Boss monster animated through GeckoLib: two synced flags mark a lost shield and a lost sword,
 * one controller loops the idle animation, and a pillar strike is handed straight to
 * PillarFall.topple. Nothing in this class sets either flag; other code flips them through the
 * entity's data.
 */
package com.milavo.frozenfortress.entity.boss;

import com.milavo.frozenfortress.entity.PillarFall;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/** Velkhar, the frozen warlord: a GeckoLib monster that can lose its shield and sword, and strikes pillars down. */
public class VelkharEntity extends Monster implements GeoEntity, PillarFall.Breaker {

    /**
     * Public so other code can read or flip the flags; as synched data, a change on the server
     * reaches clients tracking this entity.
     */
    public static final EntityDataAccessor<Boolean> SHIELD_GONE = SynchedEntityData.m_135353_(VelkharEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> SWORD_GONE = SynchedEntityData.m_135353_(VelkharEntity.class, EntityDataSerializers.f_135035_);

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.velkhar.idle");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public VelkharEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both flags need a default before they can be read or set; false here means a new Velkhar
        // starts with its shield and sword.
        this.f_19804_.m_135372_(SHIELD_GONE, false);
        this.f_19804_.m_135372_(SWORD_GONE, false);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named main with a 5-tick transition; its handler asks for the looping
        // idle every frame, so this class never switches the animation itself.
        controllers.add(new AnimationController<>(this, "main", 5, state -> state.setAndContinue(IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void strikePillar(ServerLevel level, BlockPos hit, Vec3 along) {
        PillarFall.topple(level, hit, along);
    }
}
