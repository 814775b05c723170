/*
 * Grants the "joke:amulet" recipe to a server player as soon as any guts, hairs or mask item is in
 * their inventory. The check runs once every 20 ticks, and once the recipe book contains the
 * recipe the handler returns before scanning, so the scan only repeats until the unlock.
 */
package net.valnotra.badjoke.event.entity;

import java.util.List;

import net.valnotra.badjoke.init.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class AmuletRecipeUnlocker {

    private static final ResourceLocation AMULET_RECIPE_ID =
            ResourceLocation.parse("joke:amulet");

    @SubscribeEvent
    public static void onPlayerTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // tickCount % 20 lets the check through one tick in twenty, about once per second at the
        // normal 20 ticks per second.
        if ((player.tickCount % 20) != 0) return;

        if (player.getRecipeBook().contains(AMULET_RECIPE_ID)) return;

        Inventory inv = player.getInventory();

        if (hasAny(inv,
                ModItems.GUTS.get(),
                ModItems.HAIRS.get(),
                ModItems.MASK.get()
        )) {
            player.awardRecipesByKey(List.of(AMULET_RECIPE_ID));
        }
    }

    /**
     * Walks every slot index of the inventory container, which includes armour and offhand slots,
     * and returns true on the first stack matching any given item. With no items passed, it
     * returns false.
     */
    private static boolean hasAny(Inventory inv, Item... items) {
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty()) continue;
            for (Item item : items) {
                if (stack.is(item)) return true;
            }
        }
        return false;
    }
}
