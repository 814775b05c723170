// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    public static final LootTable EMPTY = new LootTable();
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) { pools.add(pool); }

    public LootPool getPool(String name) {
        for (LootPool pool : pools) if (name.equals(pool.getName())) return pool;
        return null;
    }
}
