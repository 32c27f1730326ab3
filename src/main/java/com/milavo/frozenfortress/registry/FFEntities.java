/*
 * Deferred register for the mod's one entity type, Velkhar, in the monster category with the
 * builder's defaults; FrozenFortress attaches it to the mod bus. The name velkhar is used both as
 * the registry path and in the builder's last call.
 */
package com.milavo.frozenfortress.registry;

import com.milavo.frozenfortress.FrozenFortress;
import com.milavo.frozenfortress.entity.boss.VelkharEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class FFEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, FrozenFortress.MODID);

    public static final RegistryObject<EntityType<VelkharEntity>> VELKHAR = ENTITIES.register("velkhar",
            () -> EntityType.Builder.m_20704_(VelkharEntity::new, MobCategory.MONSTER).m_20712_("velkhar"));

    private FFEntities() {}
}
