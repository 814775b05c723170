// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public class InventoryMenu extends AbstractContainerMenu {
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.owner = owner;
        // No crafting slots here.
        for (int i = 0; i < inventory.getContainerSize(); i++) addSlot(new Slot(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
    }
}
