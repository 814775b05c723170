// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.util.TriState;

public abstract class ItemEntityPickupEvent extends Event {
    private final Player player;
    private final ItemEntity item;

    public ItemEntityPickupEvent(Player player, ItemEntity item) {
        this.player = player;
        this.item = item;
    }

    public ItemEntity getItemEntity() { return item; }
    public Player getPlayer() { return player; }

    // FALSE forbids the pickup, TRUE forces it, DEFAULT leaves it to vanilla
    public static class Pre extends ItemEntityPickupEvent {
        private TriState canPickup = TriState.DEFAULT;

        public Pre(Player player, ItemEntity item) {
            super(player, item);
        }

        public void setCanPickup(TriState state) { this.canPickup = state; }
        public TriState canPickup() { return canPickup; }
    }

    public static class Post extends ItemEntityPickupEvent {
        public Post(Player player, ItemEntity item) {
            super(player, item);
        }
    }
}
