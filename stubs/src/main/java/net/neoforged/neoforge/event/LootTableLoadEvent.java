// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class LootTableLoadEvent extends Event implements ICancellableEvent {
    private final RegistryAccess registries;
    private final ResourceLocation name;
    private LootTable table;

    public LootTableLoadEvent(RegistryAccess registries, ResourceLocation name, LootTable table) {
        this.registries = registries;
        this.name = name;
        this.table = table;
    }

    public LootTableLoadEvent(ResourceLocation name, LootTable table) {
        this(RegistryAccess.EMPTY, name, table);
    }

    public ResourceLocation getName() { return name; }
    public LootTable getTable() { return table; }
    public void setTable(LootTable table) { this.table = table; }
    public RegistryAccess getRegistries() { return registries; }
}
