// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Only PLAYER sets an eye height; the others keep 0.85 of their height, whereas the game gives
     * several, such as zombie and villager, their own.
     */
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6f, 1.8f).eyeHeight(1.62f));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", Builder.<LightningBolt>of(LightningBolt::new, MobCategory.MISC).sized(0f, 0f));
    public static final EntityType<Villager> VILLAGER = register("villager", Builder.<Villager>of(Villager::new, MobCategory.MISC).sized(0.6f, 1.95f));
    public static final EntityType<Creeper> CREEPER = register("creeper", Builder.<Creeper>of(Creeper::new, MobCategory.MONSTER).sized(0.6f, 1.7f));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
    public static final EntityType<Pig> PIG = register("pig", Builder.<Pig>of(Pig::new, MobCategory.CREATURE).sized(0.9f, 0.9f));
    public static final EntityType<Cow> COW = register("cow", Builder.<Cow>of(Cow::new, MobCategory.CREATURE).sized(0.9f, 1.4f));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, name, builder.build(name));
    }

    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public EntityDimensions getDimensions() { return dimensions; }
    public boolean fireImmune() { return fireImmune; }

    public String getDescriptionId() {
        if (descriptionId == null) {
            var id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
            descriptionId = id == null ? "entity.unregistered" : "entity." + id.getNamespace() + "." + id.getPath();
        }
        return descriptionId;
    }

    public Component getDescription() { return Component.translatable(getDescriptionId()); }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6f, 1.8f);
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>(null, category); }

        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }
        public Builder<T> eyeHeight(float eyeHeight) { dimensions = dimensions.withEyeHeight(eyeHeight); return this; }
        public Builder<T> fireImmune() { fireImmune = true; return this; }

        public EntityType<T> build(String id) { return new EntityType<>(factory, category, dimensions, fireImmune); }
    }
}
