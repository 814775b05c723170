// Stand-in for Minecraft 1.21.1 (not the real library): only what the host opens.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

// The creative inventory: every registered tab's title and the items of the selected tab (the first), then the player's slots.
public class CreativeModeInventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    public CreativeModeInventoryScreen(Player player) {
        super(player.inventoryMenu, player.getInventory(), Component.empty());
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        CreativeModeTab selectedTab = null;
        int x = leftPos;
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            // This is always the first registered tab, while the game remembers the last tab
            // selected.
            if (selectedTab == null) selectedTab = tab;
            x = guiGraphics.drawString(font, tab.getDisplayName(), x, topPos - 12, 0x404040, false) + 8;
        }
        if (selectedTab == null) return;
        int i = 0;
        for (ItemStack stack : selectedTab.getDisplayItems()) {
            guiGraphics.renderItem(stack, leftPos + 9 + i % 9 * 18, topPos + 18 + i / 9 * 18);
            i++;
        }
    }
}
