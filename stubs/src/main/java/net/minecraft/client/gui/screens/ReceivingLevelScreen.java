// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens;

import java.util.function.BooleanSupplier;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

// "Loading terrain..." while joining a level; closes itself once the level is there.
public class ReceivingLevelScreen extends Screen {
    private static final Component DOWNLOADING_TERRAIN_TEXT = Component.translatable("multiplayer.downloadingTerrain");
    private final BooleanSupplier levelReceived;

    public ReceivingLevelScreen(BooleanSupplier levelReceived, ReceivingLevelScreen.Reason reason) {
        super(Component.empty());
        this.levelReceived = levelReceived;
    }

    @Override
    public boolean shouldCloseOnEsc() { return false; }

    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, DOWNLOADING_TERRAIN_TEXT, width / 2, height / 2 - 50, 0xFFFFFF);
    }

    @Override
    public void tick() {
        if (levelReceived.getAsBoolean()) onClose();
    }

    @Override
    public void onClose() { minecraft.setScreen(null); }

    public enum Reason {
        NETHER_PORTAL, END_PORTAL, OTHER;
    }
}
