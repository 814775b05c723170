// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    public static LootPool.Builder lootPool() { return null; }
    public static class Builder {
        public LootPool.Builder add(LootPoolEntryContainer.Builder<?> entriesBuilder) { return null; }
        public LootPool build() { return null; }
        public LootPool.Builder name(String name) { return null; }
        public LootPool.Builder setRolls(NumberProvider rolls) { return null; }
    }
}
