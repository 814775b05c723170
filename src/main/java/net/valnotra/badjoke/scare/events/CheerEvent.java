package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CheerEvent implements Event {
    // Good reputation only: a cake as a gift (dropped at the feet if the inventory is full)
    @Override
    public void fire(ServerPlayer player) {
        ItemStack gift = new ItemStack(Items.CAKE);
        // A false result means the cake did not fit, so it is dropped at the player's feet
        // instead.
        if (!player.addItem(gift)) {
            player.drop(gift, false);
        }
    }
}
