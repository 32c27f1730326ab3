// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

public class BuiltInRegistries {
  public static final Registry<EntityType<?>> f_256780_ = ForgeRegistries.ENTITY_TYPES;
}
