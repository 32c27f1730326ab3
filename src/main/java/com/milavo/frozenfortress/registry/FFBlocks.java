/*
 * Deferred registers for the mod's blocks and block entity types, attached to the mod bus by
 * FrozenFortress. Each of the three blocks is a FacingEntityBlock pointed at a block entity type,
 * and each type is built from its block entity's constructor and tied to its matching block.
 * Blocks and types therefore refer to each other through registry objects, which resolve lazily,
 * rather than through instances.
 */
package com.milavo.frozenfortress.registry;

import com.milavo.frozenfortress.FrozenFortress;
import com.milavo.frozenfortress.block.FacingEntityBlock;
import com.milavo.frozenfortress.block.entity.FrozenThroneBlockEntity;
import com.milavo.frozenfortress.block.entity.PrisonHeartBlockEntity;
import com.milavo.frozenfortress.block.entity.StormcrownBeaconBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The mod's blocks, each beside the type of the block entity it holds. */
public final class FFBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, FrozenFortress.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, FrozenFortress.MODID);

    /**
     * The types are declared below, so a simple name here would be an illegal forward reference;
     * the qualified name compiles, and the field is read only when Forge builds the block, after
     * this class has initialized.
     */
    public static final RegistryObject<Block> PRISON_HEART = BLOCKS.register("prison_heart", () -> new FacingEntityBlock(FFBlocks.PRISON_HEART_ENTITY));
    public static final RegistryObject<Block> FROZEN_THRONE = BLOCKS.register("frozen_throne", () -> new FacingEntityBlock(FFBlocks.FROZEN_THRONE_ENTITY));
    public static final RegistryObject<Block> STORMCROWN_BEACON = BLOCKS.register("stormcrown_beacon", () -> new FacingEntityBlock(FFBlocks.STORMCROWN_BEACON_ENTITY));

    public static final RegistryObject<BlockEntityType<PrisonHeartBlockEntity>> PRISON_HEART_ENTITY = entity("prison_heart", PrisonHeartBlockEntity::new, PRISON_HEART);
    public static final RegistryObject<BlockEntityType<FrozenThroneBlockEntity>> FROZEN_THRONE_ENTITY = entity("frozen_throne", FrozenThroneBlockEntity::new, FROZEN_THRONE);
    public static final RegistryObject<BlockEntityType<StormcrownBeaconBlockEntity>> STORMCROWN_BEACON_ENTITY = entity("stormcrown_beacon", StormcrownBeaconBlockEntity::new, STORMCROWN_BEACON);

    private FFBlocks() {}

    private static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> entity(String name, BlockEntityType.BlockEntitySupplier<T> make, RegistryObject<Block> block) {
        // block.get() runs inside the supplier, when Forge registers block entity types; Forge
        // does that after blocks, so the block already exists.
        return BLOCK_ENTITIES.register(name, () -> BlockEntityType.Builder.m_155273_(make, block.get()).m_58966_(null));
    }
}
