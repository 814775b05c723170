// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.internal.BrandingControl;

// The main menu, laid out as the game's. Its render makes the calls the mod's mixins inject at:
// renderPanorama, Screen.render, BrandingControl.forEachLine.
public class TitleScreen extends Screen {
    private static final ResourceLocation MINECRAFT_LOGO = ResourceLocation.withDefaultNamespace("textures/gui/title/minecraft.png");

    public TitleScreen() {
        super(Component.translatable("narrator.screen.title"));
    }

    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public boolean shouldCloseOnEsc() { return false; }

    @Override
    public void tick() { }

    @Override
    protected void init() {
        int y = height / 4 + 48;
        addButton(Component.translatable("menu.singleplayer"), width / 2 - 100, y, 200, 20);
        addButton(Component.translatable("menu.multiplayer"), width / 2 - 100, y + 24, 200, 20);
        addButton(Component.translatable("fml.menu.mods"), width / 2 - 100, y + 48, 98, 20);
        addButton(Component.translatable("menu.online"), width / 2 + 2, y + 48, 98, 20);
        addButton(Component.translatable("menu.options"), width / 2 - 100, y + 84, 98, 20);
        addButton(Component.translatable("menu.quit"), width / 2 + 2, y + 84, 98, 20);
        String copyright = "Copyright Mojang AB. Do not distribute!";
        addButton(Component.literal(copyright), width - font.width(copyright) - 2, height - 10, font.width(copyright), 10);
    }

    private void addButton(Component message, int x, int y, int width, int height) {
        // Every button's press does nothing here, while the game's buttons open the world list,
        // server list, mods, options or quit.
        addRenderableWidget(Button.builder(message, button -> { }).bounds(x, y, width, height).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderPanorama(guiGraphics, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Only the logo texture is blitted, while the game also draws the edition badge and a
        // splash text.
        guiGraphics.blit(MINECRAFT_LOGO, width / 2 - 128, 30, 0.0F, 0.0F, 256, 44, 256, 64);
        BrandingControl.forEachLine(true, true, (line, text) ->
                guiGraphics.drawString(font, text, 2, height - (10 + line * (font.lineHeight + 1)), 0xFFFFFF, true));
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void removed() { }
}
