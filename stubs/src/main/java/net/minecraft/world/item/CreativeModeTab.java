// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public static CreativeModeTab.Builder builder() { return null; }
    public static class Builder {
        public CreativeModeTab build() { return null; }
        public CreativeModeTab.Builder displayItems(CreativeModeTab.DisplayItemsGenerator displayItemsGenerator) { return null; }
        public CreativeModeTab.Builder icon(Supplier<ItemStack> iconGenerator) { return null; }
        public CreativeModeTab.Builder title(Component title) { return null; }
        public CreativeModeTab.Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return null; }
    }
    public interface DisplayItemsGenerator {
        void accept(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }
    public static class ItemDisplayParameters {
    }
    public interface Output {
        void accept(ItemLike item);
    }
}
