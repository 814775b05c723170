// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

// its name (NeoForge's pool name), rolls and entries; each roll picks one entry (all weigh the same)
public class LootPool {
    private final String name;
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries;

    LootPool(String name, NumberProvider rolls, List<LootPoolEntryContainer> entries) {
        this.name = name;
        this.rolls = rolls;
        this.entries = entries;
    }

    public String getName() { return name; }

    public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        // Each pick yields one stack of the entry's item in this stub; Minecraft also applies
        // bonus rolls, conditions and item functions.
        for (int i = rolls.getInt(random); i > 0 && !entries.isEmpty(); i--)
            output.accept(entries.get(random.nextInt(entries.size())).createItemStack());
    }

    public static LootPool.Builder lootPool() { return new Builder(); }

    public static class Builder {
        private String name;
        private NumberProvider rolls;
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public LootPool.Builder add(LootPoolEntryContainer.Builder<?> entriesBuilder) { entries.add(entriesBuilder.build()); return this; }
        public LootPool build() { return new LootPool(name, rolls, List.copyOf(entries)); }
        public LootPool.Builder name(String name) { this.name = name; return this; }
        public LootPool.Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }
    }
}
