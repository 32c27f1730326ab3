// Stand-in for Minecraft's entry point: loads the mods as Forge does, then runs the game until it stops.
package net.minecraft.client.main;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class Main {
  public static void main(String[] args) throws Exception {
    // Only a --gameDir given as the first two arguments is read; Minecraft parses its options in
    // any order.
    Minecraft minecraft = new Minecraft(new File(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "."));
    List.of(Blocks.f_50016_, Items.f_41852_, EntityType.PLAYER);
    // Each mod file is the class root holding a META-INF/mods.toml; its classes are searched for the annotations, not loaded.
    List<Class<?>> classes = new ArrayList<>();
    for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
      Path root = Path.of(url.toURI()).getParent().getParent();
      ModList.get().roots.add(root);
      try (Stream<Path> files = Files.walk(root)) {
        for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
          if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
            classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.')));
          }
        }
      }
    }
    for (Class<?> mod : classes) {
      if (mod.isAnnotationPresent(Mod.class)) { ModList.get().ids.add(mod.getAnnotation(Mod.class).value()); mod.getConstructor().newInstance(); }
    }
    for (Class<?> subscriber : classes) {
      Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
      // The bus the annotation names is ignored: Forge puts mod-bus subscribers on the mod bus.
      if (on != null && List.of(on.value()).contains(Dist.CLIENT)) { MinecraftForge.EVENT_BUS.register(subscriber); }
    }
    FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    minecraft.run();
  }
}
