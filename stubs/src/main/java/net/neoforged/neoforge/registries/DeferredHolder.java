// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A memoised entry of a DeferredRegister: made on RegisterEvent (or on first get()), then put in BuiltInRegistries. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Supplier<? extends T> factory;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    /** A holder for an entry that some registry already has (or will have). */
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return create(ResourceKey.create(registryKey, id));
    }

    void setFactory(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) {
            if (factory == null) {
                // look it up in the registry (vanilla or already registered)
                Registry<R> reg = (Registry<R>) BuiltInRegistries.byKey(ResourceKey.createRegistryKey(key.registry()));
                T found = (T) reg.get(key.location());
                if (found == null) throw new NullPointerException("Trying to access unbound value: " + key);
                value = found;
                return value;
            }
            T made = factory.get();
            if (made == null) throw new NullPointerException("Supplier for " + key + " returned null");
            value = made;
            Registry<R> reg = (Registry<R>) BuiltInRegistries.byKey(ResourceKey.createRegistryKey(key.registry()));
            if (reg.get(key.location()) == null) Registry.register(reg, key.location(), (R) made);
        }
        return value;
    }

    @Override
    public R value() { return get(); }

    @Override
    public boolean isBound() { return value != null; }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    public ResourceKey<R> getKey() { return key; }
    public ResourceLocation getId() { return key.location(); }

    public Optional<T> asOptional() { return isBound() ? Optional.of(value) : Optional.empty(); }

    @Override
    public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key.equals(key); }

    @Override
    public int hashCode() { return key.hashCode(); }

    @Override
    public String toString() { return "DeferredHolder{" + key + "}"; }
}
