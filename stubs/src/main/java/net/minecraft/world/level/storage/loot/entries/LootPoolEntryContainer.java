// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.ItemStack;

public abstract class LootPoolEntryContainer {
    public abstract ItemStack createItemStack();

    public abstract static class Builder<T> {
        public abstract LootPoolEntryContainer build();
    }
}
