// Stand-in for Minecraft's commands: tp, setblock, summon, give and kill, through the registries.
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
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;
import org.slf4j.*;

public class Commands {
  static final Logger LOG = LogUtils.getLogger();
  @SuppressWarnings({"unchecked", "rawtypes"})
  public int m_230957_(CommandSourceStack source, String command) {
    // The source's permission level is never checked, unlike Minecraft, which refuses commands
    // above it.
    String[] a = command.replaceFirst("^/", "").trim().split("\\s+");
    Entity self = source.entity();
    Level level = self.m_9236_();
    Vec3 from = self.m_20182_();
    switch (a[0]) {
      case "tp" -> {
        // A selector is skipped and the source itself moves; Minecraft moves each entity selected.
        int i = a[1].startsWith("@") ? 2 : 1;
        Vec3 to = at(a, i, from, true);
        self.m_7678_(to.f_82479_, to.f_82480_, to.f_82481_, a.length > i + 3 ? (float) coord(a[i + 3], self.m_146908_(), false) : self.m_146908_(),
            a.length > i + 4 ? (float) coord(a[i + 4], self.m_146909_(), false) : self.m_146909_());
      }
      case "setblock" -> {
        String[] id = a[4].split("[\\[\\]=,]");
        BlockState state = ForgeRegistries.BLOCKS.get(new ResourceLocation(id[0])).m_49966_();
        for (int i = 1; i + 1 < id.length; i += 2) {
          for (Property p : state.m_60734_().definition.properties) {
            if (p.name().equals(id[i])) { state = state.m_61124_(p, (Comparable) p.m_6215_(id[i + 1]).orElseThrow()); }
          }
        }
        Vec3 to = at(a, 1, from, false);
        level.m_46597_(BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_), state);
      }
      case "summon" -> {
        Entity e = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation(a[1])).m_20615_(level);
        Vec3 to = at(a, 2, from, true);
        e.m_7678_(to.f_82479_, to.f_82480_, to.f_82481_, 0, 0);
        level.m_7967_(e);
      }
      // The target in a[1] is ignored and the item goes to the source.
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
  /** Three coordinates from a[i]; a whole x or z stands at the block's centre when {@code centre}. */
  static Vec3 at(String[] a, int i, Vec3 from, boolean centre) {
    return new Vec3(coord(a[i], from.f_82479_, centre), coord(a[i + 1], from.f_82480_, false), coord(a[i + 2], from.f_82481_, centre));
  }
  /** An absolute, or with ~ a relative, coordinate. */
  static double coord(String s, double base, boolean centre) {
    if (s.startsWith("~")) { return base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0); }
    return Double.parseDouble(s) + (centre && !s.contains(".") ? 0.5 : 0);
  }
}
