// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

// keeps only its name (NeoForge's pool name)
public class LootPool {
    private final String name;

    LootPool(String name) { this.name = name; }

    public String getName() { return name; }

    public static LootPool.Builder lootPool() { return new Builder(); }

    public static class Builder {
        private String name;

        public LootPool.Builder add(LootPoolEntryContainer.Builder<?> entriesBuilder) { return this; }
        public LootPool build() { return new LootPool(name); }
        public LootPool.Builder name(String name) { this.name = name; return this; }
        public LootPool.Builder setRolls(NumberProvider rolls) { return this; }
    }
}
