// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class MerchantMenu extends AbstractContainerMenu {
    public MerchantMenu(int containerId, Inventory playerInventory) {
        // No slots, unlike the game.
        super(MenuType.MERCHANT, containerId);
    }
}
