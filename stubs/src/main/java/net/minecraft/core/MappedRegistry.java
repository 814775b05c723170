// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Insertion-ordered id <-> value map; holders are created on demand and bound on register. */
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
    @Override public Optional<ResourceKey<T>> getResourceKey(T value) {
        ResourceLocation id = byValue.get(value);
        return id == null ? Optional.empty() : Optional.of(ResourceKey.create(key, id));
    }
    @Override public boolean containsKey(ResourceLocation name) { return byId.containsKey(name); }
    @Override public Set<ResourceLocation> keySet() { return byId.keySet(); }
    @Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return getHolder(k.location()); }
    @Override public Optional<Holder.Reference<T>> getHolder(ResourceLocation name) {
        Holder.Reference<T> h = holders.get(name);
        return h != null && h.isBound() ? Optional.of(h) : Optional.empty();
    }
    @Override public Holder<T> wrapAsHolder(T value) {
        ResourceLocation id = byValue.get(value);
        return id == null ? Holder.direct(value) : holders.get(id);
    }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
    @Override public String toString() { return "Registry[" + key + "]"; }
}
