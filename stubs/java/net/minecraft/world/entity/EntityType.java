// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> {
  public static final EntityType<Player> PLAYER = ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("player"), new EntityType<>(null));
  final EntityFactory<T> factory;
  EntityType(EntityFactory<T> factory) { this.factory = factory; }
  public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
  public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
  public record Builder<T extends Entity>(EntityFactory<T> factory) {
    /**
     * The category is dropped; Minecraft keeps it for spawning rules.
     */
    public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
    public EntityType<T> m_20712_(String id) { return new EntityType<>(factory); }
  }
}
