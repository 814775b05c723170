// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

// The game menu: back to game, options, and "Save and Quit to Title" (menu.returnToMenu in single-player).
public class PauseScreen extends Screen {
    private final boolean showPauseMenu;

    public PauseScreen(boolean showPauseMenu) {
        super(showPauseMenu ? Component.translatable("menu.game") : Component.translatable("menu.paused"));
        this.showPauseMenu = showPauseMenu;
    }

    public boolean showsPauseMenu() { return showPauseMenu; }

    @Override
    protected void init() {
        if (!showPauseMenu) return;
        int y = height / 4 + 8;
        addRenderableWidget(Button.builder(Component.translatable("menu.returnToGame"), b -> minecraft.setScreen(null))
                .bounds(width / 2 - 102, y, 204, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.options"), b -> { })
                .bounds(width / 2 - 102, y + 96, 98, 20).build());
        Component quit = minecraft.isLocalServer() ? Component.translatable("menu.returnToMenu") : Component.translatable("menu.disconnect");
        addRenderableWidget(Button.builder(quit, b -> {
                    b.active = false;
                    if (minecraft.level != null) minecraft.level.disconnect();
                    minecraft.disconnect();
                }).bounds(width / 2 - 102, y + 120, 204, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        if (showPauseMenu) guiGraphics.drawCenteredString(font, title, width / 2, 40, 0xFFFFFF);
    }
}
