// Stand-in for Minecraft's commands: tp/teleport, setblock, summon, give and kill, through the registries.
package net.minecraft.commands;

import com.mojang.logging.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraftforge.registries.*;
import org.slf4j.*;

public class Commands {
  private static final Logger LOG = LogUtils.getLogger();
  public int m_230957_(CommandSourceStack source, String command) {
    String[] a = command.replaceFirst("^/", "").trim().split("\\s+");
    Entity self = source.entity;
    Level level = self.m_9236_();
    switch (a[0]) {
      case "tp", "teleport" -> {
        int at = a[1].startsWith("@") ? 2 : 1;
        self.m_7678_(coord(a[at], self.m_20185_(), true), coord(a[at + 1], self.m_20182_().f_82480_, false),
            coord(a[at + 2], self.m_20189_(), true), a.length > at + 3 ? (float) coord(a[at + 3], self.m_146908_(), false) : self.m_146908_(),
            a.length > at + 4 ? (float) coord(a[at + 4], self.m_146909_(), false) : self.m_146909_());
      }
      case "setblock" -> {
        String[] id = a[4].split("[\\[\\]=,]");
        BlockState state = ForgeRegistries.BLOCKS.get(new ResourceLocation(id[0])).m_49966_();
        for (int i = 1; i + 1 < id.length; i += 2) { state = with(state, id[i], id[i + 1]); }
        level.m_46597_(BlockPos.m_274561_(coord(a[1], self.m_20185_(), false), coord(a[2], self.m_20182_().f_82480_, false),
            coord(a[3], self.m_20189_(), false)), state);
      }
      case "summon" -> {
        Entity e = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation(a[1])).m_20615_(level);
        e.m_7678_(coord(a[2], self.m_20185_(), true), coord(a[3], self.m_20182_().f_82480_, false), coord(a[4], self.m_20189_(), true), 0, 0);
        level.m_7967_(e);
      }
      case "give" -> ((ServerPlayer) self).m_150109_().m_36054_(
          new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(a[2])), a.length > 3 ? Integer.parseInt(a[3]) : 1));
      case "kill" -> self.m_6074_();
      default -> {
        LOG.info("[command] unknown or incomplete command: {}", command);
        return 0;
      }
    }
    return 1;
  }
  /** An absolute, or with ~ a relative, coordinate; a whole x or z stands at the block's centre. */
  private static double coord(String s, double base, boolean centre) {
    if (s.startsWith("~")) { return base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0); }
    return Double.parseDouble(s) + (centre && !s.contains(".") ? 0.5 : 0);
  }
  private static <T extends Comparable<T>> BlockState with(BlockState state, String name, String value) {
    for (Property<?> p : state.m_60734_().definition.properties) {
      if (p.name.equals(name)) {
        @SuppressWarnings("unchecked")
        Property<T> typed = (Property<T>) p;
        return state.m_61124_(typed, typed.m_6215_(value).orElseThrow());
      }
    }
    throw new IllegalArgumentException("Block " + state.m_60734_() + " does not have property " + name);
  }
}
