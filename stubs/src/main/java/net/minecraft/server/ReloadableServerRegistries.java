// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

public class ReloadableServerRegistries {
    // the vanilla loot tables the stand-in has (empty), loaded with the server; LootTableLoadEvent lets mods add pools
    public static class Holder {
        private final Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();

        Holder() {
            // Only these three ids exist. The game loads every vanilla table from data.
            for (String id : List.of("chests/village/village_plains_house", "chests/village/village_weaponsmith", "chests/simple_dungeon")) {
                LootTable table = new LootTable();
                NeoForge.EVENT_BUS.post(new LootTableLoadEvent(ResourceLocation.withDefaultNamespace(id), table));
                lootTables.put(ResourceLocation.withDefaultNamespace(id), table);
            }
        }

        public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key.location(), LootTable.EMPTY); }
    }
}
