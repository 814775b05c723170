/*
 * Declares the mod's entity types in a deferred register under the joke namespace. A mod-bus
 * handler then gives each type the attribute set built by its class's createAttributes. The
 * holders resolve only after REGISTRY is attached to the mod bus and registration has run, and
 * registerAttributes calls get() on each of them then. Every type is 0.6 wide, 1.8 tall and in the
 * MONSTER category, except FAKE_VILLAGER, which is a 1.95-tall CREATURE.
 */
package net.valnotra.badjoke.init;

import net.valnotra.badjoke.entity.BallobikCorruptedEntity;
import net.valnotra.badjoke.entity.BallobikEntity;
import net.valnotra.badjoke.entity.BossEntity;
import net.valnotra.badjoke.entity.FakeVillagerEntity;
import net.valnotra.badjoke.entity.JokerCorruptedEntity;
import net.valnotra.badjoke.entity.JokerEntity;
import net.valnotra.badjoke.entity.ScaryJokeCorruptedEntity;
import net.valnotra.badjoke.entity.ScaryJokeEntity;
import net.valnotra.badjoke.entity.SmegEntity;
import net.valnotra.badjoke.entity.SparkEntity;
import net.valnotra.badjoke.entity.VictimEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * Entries get ids in the joke namespace, e.g. joke:scare_joke.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "joke");

    /**
     * FakeVillagerEntity.fire spawns ScaryJoke mobs through this holder.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ScaryJokeEntity>> SCARE_JOKE = register("scare_joke",
            EntityType.Builder.<ScaryJokeEntity>of(ScaryJokeEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<ScaryJokeCorruptedEntity>> SCARE_JOKE_CORRUPTED = register("scare_joke_corrupted",
            EntityType.Builder.<ScaryJokeCorruptedEntity>of(ScaryJokeCorruptedEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<VictimEntity>> VICTIM = register("victim",
            EntityType.Builder.<VictimEntity>of(VictimEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    /**
     * ORIGINAL_JOKER, JOKER and KUKOLD_JOKER are three separate types built from the same
     * JokerEntity constructor. registerAttributes gives all three JokerEntity's attributes, so
     * they differ only by id.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<JokerEntity>> ORIGINAL_JOKER = register("original_joker",
            EntityType.Builder.<JokerEntity>of(JokerEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<BallobikEntity>> BALLOBIK = register("ballobik",
            EntityType.Builder.<BallobikEntity>of(BallobikEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<BallobikCorruptedEntity>> BALLOBIK_CORRUPTED = register("ballobik_corrupted",
            EntityType.Builder.<BallobikCorruptedEntity>of(BallobikCorruptedEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<BossEntity>> BOSS = register("boss",
            EntityType.Builder.<BossEntity>of(BossEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<SmegEntity>> SMEG = register("smeg",
            EntityType.Builder.<SmegEntity>of(SmegEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<SparkEntity>> SPARK = register("spark",
            EntityType.Builder.<SparkEntity>of(SparkEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<JokerEntity>> JOKER = register("joker",
            EntityType.Builder.<JokerEntity>of(JokerEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<JokerCorruptedEntity>> JOKER_CORRUPTED = register("joker_corrupted",
            EntityType.Builder.<JokerCorruptedEntity>of(JokerCorruptedEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<JokerEntity>> KUKOLD_JOKER = register("kukold_joker",
            EntityType.Builder.<JokerEntity>of(JokerEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
    public static final DeferredHolder<EntityType<?>, EntityType<FakeVillagerEntity>> FAKE_VILLAGER = register("fake_villager",
            EntityType.Builder.<FakeVillagerEntity>of(FakeVillagerEntity::new, MobCategory.CREATURE).sized(0.6f, 1.95f));

    /**
     * The builder is captured in a supplier and built only when the deferred register fires, with
     * the registry name passed to build. Each name must be unique within the register, since a
     * duplicate registration is rejected.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
    }

    /**
     * This runs on the mod bus after entity types exist, so each get() resolves. Each type
     * registered above has its own put call, and a new type added to the register needs one here
     * too.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The attribute builders are finished with build() here, once per type, so each entity
        // type holds its own attribute set.
        event.put(SCARE_JOKE.get(), ScaryJokeEntity.createAttributes().build());
        event.put(SCARE_JOKE_CORRUPTED.get(), ScaryJokeCorruptedEntity.createAttributes().build());
        event.put(VICTIM.get(), VictimEntity.createAttributes().build());
        event.put(ORIGINAL_JOKER.get(), JokerEntity.createAttributes().build());
        event.put(BALLOBIK.get(), BallobikEntity.createAttributes().build());
        event.put(BALLOBIK_CORRUPTED.get(), BallobikCorruptedEntity.createAttributes().build());
        event.put(BOSS.get(), BossEntity.createAttributes().build());
        event.put(SMEG.get(), SmegEntity.createAttributes().build());
        event.put(SPARK.get(), SparkEntity.createAttributes().build());
        event.put(JOKER.get(), JokerEntity.createAttributes().build());
        event.put(JOKER_CORRUPTED.get(), JokerCorruptedEntity.createAttributes().build());
        event.put(KUKOLD_JOKER.get(), JokerEntity.createAttributes().build());
        event.put(FAKE_VILLAGER.get(), FakeVillagerEntity.createAttributes().build());
    }
}
