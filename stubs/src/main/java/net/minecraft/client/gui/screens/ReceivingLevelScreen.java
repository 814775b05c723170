// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens;

import java.util.function.BooleanSupplier;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ReceivingLevelScreen extends Screen {
    public ReceivingLevelScreen(BooleanSupplier levelReceived, ReceivingLevelScreen.Reason reason) {
        // Both arguments are ignored, so this screen never closes itself, while the game's closes
        // once the level arrives.
        super(Component.empty());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, Component.translatable("multiplayer.downloadingTerrain"), width / 2, height / 2 - 50, 0xFFFFFF);
    }

    public enum Reason {
        NETHER_PORTAL, END_PORTAL, OTHER;
    }
}
