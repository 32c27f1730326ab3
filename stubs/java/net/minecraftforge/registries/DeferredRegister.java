// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
  final Registry<T> registry;
  final String modid;
  final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  DeferredRegister(Registry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
  public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }
  /**
   * Duplicate names are not rejected here, unlike Forge.
   */
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name));
    entries.put(entry, supplier);
    return entry;
  }
  public void register(IEventBus bus) { bus.register(this); }
  /**
   * Runs on any RegisterEvent, where Forge checks the registry.
   */
  @SuppressWarnings("unchecked")
  @SubscribeEvent
  public void onRegister(RegisterEvent event) { entries.forEach((entry, supplier) -> ((RegistryObject<T>) entry).value = registry.register(entry.id, supplier.get())); }
}
