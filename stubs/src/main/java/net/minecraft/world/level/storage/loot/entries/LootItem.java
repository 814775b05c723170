// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class LootItem extends LootPoolEntryContainer {
    private final ItemLike item;

    private LootItem(ItemLike item) { this.item = item; }

    @Override
    public ItemStack createItemStack() { return new ItemStack(item); }

    public static LootPoolEntryContainer.Builder<?> lootTableItem(ItemLike item) {
        return new Builder<LootItem>() {
            @Override
            public LootPoolEntryContainer build() { return new LootItem(item); }
        };
    }
}
