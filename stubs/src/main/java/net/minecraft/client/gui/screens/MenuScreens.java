// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;

// Which screen shows a menu the server opened.
public class MenuScreens {
    /** Stand-in for the open-screen packet: client and server share the menu object (one JVM). */
    public static void openScreen(AbstractContainerMenu menu, Minecraft minecraft, Component title) {
        if (minecraft.player == null) return;
        minecraft.player.containerMenu = menu;
        if (menu instanceof ChestMenu chest) {
            minecraft.setScreen(new ContainerScreen(chest, minecraft.player.getInventory(), title));
        } else {
            minecraft.setScreen(new PlainMenuScreen(menu, minecraft, title));
        }
    }

    // Any other menu (merchant, ...): slots and labels only.
    private static final class PlainMenuScreen extends AbstractContainerScreen<AbstractContainerMenu> {
        PlainMenuScreen(AbstractContainerMenu menu, Minecraft minecraft, Component title) {
            super(menu, minecraft.player.getInventory(), title);
        }

        @Override
        protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) { }
    }
}
