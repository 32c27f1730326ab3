package com.milavo.frozenfortress.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/** A compass bound, by using it on a block, to that block; the binding is kept on the stack. */
public class HallevinCompassItem extends Item {

    private static final String POS = "TargetPos";
    private static final String DIMENSION = "TargetDimension";

    public HallevinCompassItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // The tag is created when the stack has none; a new binding overwrites both keys of the
        // old one.
        CompoundTag tag = context.m_43722_().m_41784_();
        // The position is packed into one long; target() unpacks it with the matching m_122022_.
        tag.m_128356_(POS, context.m_8083_().m_121878_());
        tag.m_128359_(DIMENSION, context.m_43725_().m_46472_().m_135782_().toString());
        // Succeeds on any block, so every use on a block rebinds.
        return InteractionResult.SUCCESS;
    }

    /** The place the compass is bound to, or {@code null} for an unbound compass or any other item. */
    public static GlobalPos target(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (!(stack.m_41720_() instanceof HallevinCompassItem) || tag == null || !tag.m_128441_(POS)) {
            return null;
        }
        // The dimension string written by m_6225_ is read back as a level key.
        return GlobalPos.m_122643_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(tag.m_128461_(DIMENSION))),
                BlockPos.m_122022_(tag.m_128454_(POS)));
    }
}
