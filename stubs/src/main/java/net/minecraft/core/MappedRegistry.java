// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class MappedRegistry<T> implements WritableRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    @SuppressWarnings("unchecked")
    public Holder.Reference<T> register(ResourceKey<T> k, T value) {
        ResourceLocation id = k.location();
        // A key already present is rebound to the new value here, and the registry is never
        // frozen; Minecraft throws on a duplicate key or value, or on a write after freezing.
        T old = byId.put(id, value);
        if (old != null) byValue.remove(old);
        byValue.put(value, id);
        Holder.Reference<T> h = holders.computeIfAbsent(id, i -> new Holder.Reference<>(k, null));
        h.bindValue(value);
        return h;
    }

    @Override public T get(ResourceLocation name) { return name == null ? null : byId.get(name); }
    @Override public T get(ResourceKey<T> k) { return k == null ? null : byId.get(k.location()); }
    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }
    @Override public boolean containsKey(ResourceLocation name) { return byId.containsKey(name); }
    @Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return getHolder(k.location()); }
    @Override public Optional<Holder.Reference<T>> getHolder(ResourceLocation name) {
        Holder.Reference<T> h = holders.get(name);
        return h != null && h.isBound() ? Optional.of(h) : Optional.empty();
    }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
    @Override public String toString() { return "Registry[" + key + "]"; }
}
