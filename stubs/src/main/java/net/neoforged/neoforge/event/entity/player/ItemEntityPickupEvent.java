// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.util.TriState;

public abstract class ItemEntityPickupEvent extends Event {
    public ItemEntity getItemEntity() { return null; }
    public Player getPlayer() { return null; }
    public static class Pre extends ItemEntityPickupEvent {
        public void setCanPickup(TriState state) { }
    }
}
