// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

// an entry of a DeferredRegister: made on RegisterEvent (or on first get()), then put in its registry
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Supplier<? extends T> factory;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    void setFactory(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // The first get() builds and registers the value; NeoForge throws when unbound.
        if (value == null) {
            value = factory.get();
            Registry.register((Registry<R>) BuiltInRegistries.byKey(ResourceKey.createRegistryKey(key.registry())), key.location(), value);
        }
        return value;
    }

    @Override
    public R value() { return get(); }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
}
