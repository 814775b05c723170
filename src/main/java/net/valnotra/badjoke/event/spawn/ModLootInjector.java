/*
 * Adds one extra pool to vanilla village chest loot tables as they load, so each of those chests
 * also yields a sulfur element, and logs every table it changes.
 */
package net.valnotra.badjoke.event.spawn;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.init.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.LootTableLoadEvent;

@EventBusSubscriber(modid = "joke")
public class ModLootInjector {
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        ResourceLocation table = event.getName();

        // Only tables in the "minecraft" namespace whose path starts with "chests/village/" match,
        // so minecraft:chests/village/village_weaponsmith is changed while other mods' village
        // chests are not.
        if ("minecraft".equals(table.getNamespace()) && table.getPath().startsWith("chests/village/")) {
            // A constant single roll over a single entry means this pool always adds exactly one
            // sulfur element per chest, on top of the table's existing pools.
            LootPool pool = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1.0F))
                    .add(LootItem.lootTableItem(ModItems.SULFUR_ELEMENT.get()))
                    .name("joke_village_inject")
                    .build();

            event.getTable().addPool(pool);
            BadJokeMod.LOGGER.info("Injected sulfur_element into loot table: {}", table);
        }
    }
}
