// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.ItemLike;

public class LootItem extends LootPoolEntryContainer {
    public static LootPoolEntryContainer.Builder<?> lootTableItem(ItemLike item) { return null; }
}
