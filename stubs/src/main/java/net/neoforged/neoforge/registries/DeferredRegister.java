// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    // every registry key some DeferredRegister was made for, in order (the host posts a RegisterEvent for each)
    private static final Set<ResourceKey<? extends Registry<?>>> KNOWN = new LinkedHashSet<>();

    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
        KNOWN.add(registryKey);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryType, String namespace) {
        return new DeferredRegister<>(registryType, namespace);
    }

    public static DeferredRegister.Blocks createBlocks(String modid) { return new Blocks(modid); }

    public static DeferredRegister.Items createItems(String modid) { return new Items(modid); }

    public static Set<ResourceKey<? extends Registry<?>>> knownRegistries() { return KNOWN; }

    /**
     * There is no check for a repeated name or for a call made after the RegisterEvent, though
     * NeoForge's register throws in both cases. Here a late entry is only made when something
     * calls its get().
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        DeferredHolder<T, I> holder = createHolder(ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name)));
        holder.setFactory(sup);
        entries.add(holder);
        return holder;
    }

    protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<T> key) {
        return new DeferredHolder<>(key);
    }

    // the entries are made when the RegisterEvent for this register's registry is posted on the mod bus
    public void register(IEventBus bus) {
        // A second call adds a second listener, where NeoForge throws if a DeferredRegister is
        // registered to an event bus more than once.
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(registryKey)) {
                for (DeferredHolder<T, ? extends T> e : entries) e.get();
            }
        });
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) {
            super(Registries.BLOCK, namespace);
        }

        @Override
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> sup) {
            return (DeferredBlock<B>) super.register(name, sup);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected <I extends Block> DeferredHolder<Block, I> createHolder(ResourceKey<Block> key) {
            return (DeferredHolder<Block, I>) (DeferredHolder<Block, ?>) new DeferredBlock<I>(key);
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) {
            return (DeferredItem<I>) super.register(name, sup);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> func) {
            return register(name, () -> func.apply(new Item.Properties()));
        }

        @Override
        @SuppressWarnings("unchecked")
        protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceKey<Item> key) {
            return (DeferredHolder<Item, I>) (DeferredHolder<Item, ?>) new DeferredItem<I>(key);
        }
    }
}
