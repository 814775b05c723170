/*
 * Tells whether a menu slot belongs to the player's own inventory. It checks container identity,
 * or for creative-screen wrapper slots the class name alone, so wrapped slots count whatever they
 * wrap.
 */
package net.valnotra.badjoke.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

public final class ClientSlotUtils {
    private static final String CREATIVE_WRAPPER_CLASS =
            "net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen$SlotWrapper";

    private ClientSlotUtils() {}

    public static boolean isPlayerInventorySlot(Slot slot, Player player) {
        // Обычный случай
        if (slot.container == player.getInventory()) return true;

        // Креатив-обёртка
    return slot.getClass().getName().equals(CREATIVE_WRAPPER_CLASS);
    }
}
