// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();

    public static final Registry<Item> ITEM = make(Registries.ITEM);
    public static final Registry<Block> BLOCK = make(Registries.BLOCK);
    public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = make(Registries.PARTICLE_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB);
    public static final Registry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT);
    public static final Registry<Attribute> ATTRIBUTE = make(Registries.ATTRIBUTE);

    private static <T> Registry<T> make(ResourceKey<? extends Registry<T>> key) {
        MappedRegistry<T> r = new MappedRegistry<>(key);
        ALL.put(key, r);
        return r;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Registry<?> byKey(ResourceKey<?> key) {
        return ALL.computeIfAbsent(key, k -> new MappedRegistry((ResourceKey) k));
    }

    /**
     * Only forces these classes' static registration to run; Minecraft's bootstrap also freezes
     * and validates every built-in registry.
     */
    @SuppressWarnings("unchecked")
    public static void bootStrap() {
        try {
            for (String c : new String[]{"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                    "net.minecraft.world.entity.EntityType", "net.minecraft.sounds.SoundEvents",
                    "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.effect.MobEffects",
                    "net.minecraft.world.entity.ai.attributes.Attributes",
                    "net.minecraft.world.level.block.entity.BlockEntityType"}) {
                Class.forName(c, true, BuiltInRegistries.class.getClassLoader());
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Registry<net.minecraft.world.level.levelgen.structure.Structure> structures =
                (Registry<net.minecraft.world.level.levelgen.structure.Structure>) byKey(Registries.STRUCTURE);
        // Structures here are empty anonymous objects in a registry made on demand; Minecraft
        // loads structures from data packs into the world's registries, not built-in ones.
        for (String id : VANILLA_STRUCTURES) {
            if (!structures.containsKey(net.minecraft.resources.ResourceLocation.withDefaultNamespace(id)))
                Registry.register(structures, net.minecraft.resources.ResourceLocation.withDefaultNamespace(id), new net.minecraft.world.level.levelgen.structure.Structure() { });
        }
    }

    public static final String[] VANILLA_STRUCTURES = {"village_plains", "village_desert", "village_savanna", "village_snowy",
            "village_taiga", "end_city", "ancient_city", "pillager_outpost", "mansion", "stronghold", "fortress",
            "bastion_remnant", "desert_pyramid", "jungle_pyramid", "igloo", "swamp_hut", "monument", "mineshaft",
            "ruined_portal", "shipwreck", "trail_ruins", "trial_chambers"};
}
