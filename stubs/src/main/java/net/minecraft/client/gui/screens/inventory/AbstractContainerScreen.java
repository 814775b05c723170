// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    public int getGuiLeft() { return 0; }
    public int getGuiTop() { return 0; }
    public T getMenu() { return null; }
}
