// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    T get(ResourceLocation name);
    T get(ResourceKey<T> key);
    ResourceLocation getKey(T value);
    boolean containsKey(ResourceLocation name);
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
    Optional<Holder.Reference<T>> getHolder(ResourceLocation name);

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T register(Registry<? super T> registry, ResourceLocation name, T value) {
        ((WritableRegistry) registry).register(ResourceKey.create((ResourceKey) registry.key(), name), value);
        return value;
    }

    static <V, T extends V> T register(Registry<V> registry, String name, T value) {
        return register(registry, ResourceLocation.parse(name), value);
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation name, T value) {
        return ((WritableRegistry<T>) registry).register(ResourceKey.create(registry.key(), name), value);
    }
}
