// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

// A menu screen: background, slot items, labels, then NeoForge's ContainerScreenEvent.Render.Foreground.
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int titleLabelX = 8;
    protected final T menu;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate((float) leftPos, (float) topPos, 0.0F);
        // Only slot items, labels and the Foreground event are drawn here; the game also
        // highlights the hovered slot and draws the carried stack and tooltips.
        for (Slot slot : menu.slots) {
            guiGraphics.renderItem(slot.getItem(), slot.x, slot.y);
        }
        guiGraphics.drawString(font, title, titleLabelX, 6, 0x404040, false);
        guiGraphics.drawString(font, Component.translatable("container.inventory"), 8, imageHeight - 94, 0x404040, false);
        NeoForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(this, guiGraphics, mouseX, mouseY));
        guiGraphics.pose().popPose();
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
    }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // A fixed key code 69 closes here; the game matches the rebindable inventory key and also
        // handles hotbar and drop keys.
        if (keyCode != 69) return super.keyPressed(keyCode, scanCode, modifiers);
        onClose();   // E, the inventory key
        return true;
    }

    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public void onClose() {
        minecraft.player.closeContainer();
        super.onClose();
    }

    public T getMenu() { return menu; }
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }
}
