// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.progress.StoringChunkProgressListener;

public class LevelLoadingScreen extends Screen {
    private final StoringChunkProgressListener progressListener;

    public LevelLoadingScreen(StoringChunkProgressListener progressListener) {
        super(Component.translatable("narrator.screen.loading"));
        this.progressListener = progressListener;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Only the percentage is drawn, while the game also draws a grid of chunk progress.
        guiGraphics.drawCenteredString(font, Component.literal(progressListener.getProgress() + "%"), width / 2, height / 2 - 34, 0xFFFFFF);
    }
}
