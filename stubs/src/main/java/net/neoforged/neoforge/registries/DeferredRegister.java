// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.registries;

import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class DeferredRegister<T> {
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryType, String namespace) { return null; }
    public static DeferredRegister.Blocks createBlocks(String modid) { return null; }
    public static DeferredRegister.Items createItems(String modid) { return null; }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) { return null; }
    public static class Blocks extends DeferredRegister<Block> {
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> sup) { return null; }
    }
    public static class Items extends DeferredRegister<Item> {
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) { return null; }
        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> func) { return null; }
    }
}
