/*
 * Deferred register for two items, a plain everfrost shard and the Hallevin compass, both with
 * default properties; FrozenFortress attaches it to the mod bus, and the compass behaviour lives
 * in HallevinCompassItem.
 */
package com.milavo.frozenfortress.registry;

import com.milavo.frozenfortress.FrozenFortress;
import com.milavo.frozenfortress.item.HallevinCompassItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class FFItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, FrozenFortress.MODID);

    public static final RegistryObject<Item> EVERFROST_SHARD = ITEMS.register("everfrost_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HALLEVIN_COMPASS = ITEMS.register("hallevin_compass", () -> new HallevinCompassItem(new Item.Properties()));

    private FFItems() {}
}
