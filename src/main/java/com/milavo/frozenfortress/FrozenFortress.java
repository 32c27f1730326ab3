/*
 * Mod entry point: Forge builds this class for the frozen_dominion mod ID, and the constructor
 * attaches each deferred register from the registry classes to the mod event bus, so their blocks,
 * items, block entity types and entities are created when Forge fires registration.
 */
package com.milavo.frozenfortress;

import com.milavo.frozenfortress.registry.FFBlocks;
import com.milavo.frozenfortress.registry.FFEntities;
import com.milavo.frozenfortress.registry.FFItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Frozen Dominion: registers the mod's blocks, items, block entities and entities. */
@Mod(FrozenFortress.MODID)
public final class FrozenFortress {

    public static final String MODID = "frozen_dominion";

    public FrozenFortress() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        FFBlocks.BLOCKS.register(modBus);
        FFItems.ITEMS.register(modBus);
        FFBlocks.BLOCK_ENTITIES.register(modBus);
        FFEntities.ENTITIES.register(modBus);
    }

    /** {@code frozen_dominion:path}. */
    public static ResourceLocation id(String path) {
        // For example, id("velkhar") gives frozen_dominion:velkhar.
        return new ResourceLocation(MODID, path);
    }
}
