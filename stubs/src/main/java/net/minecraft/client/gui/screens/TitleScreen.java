// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.internal.BrandingControl;
import standin.Trace;

// The main menu, laid out as the game's (with NeoForge's mods button). Its render makes the calls the
// mod's mixins inject at: renderPanorama, Screen.render, BrandingControl.forEachLine.
public class TitleScreen extends Screen {
    private static final ResourceLocation MINECRAFT_LOGO = ResourceLocation.withDefaultNamespace("textures/gui/title/minecraft.png");
    private static final String COPYRIGHT_TEXT = "Copyright Mojang AB. Do not distribute!";

    public TitleScreen() {
        this(false);
    }

    public TitleScreen(boolean fading) {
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
        addRenderableWidget(Button.builder(Component.translatable("menu.singleplayer"), b -> Trace.event("title: singleplayer"))
                .bounds(width / 2 - 100, y, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.multiplayer"), b -> Trace.event("title: multiplayer"))
                .bounds(width / 2 - 100, y + 24, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("fml.menu.mods"), b -> Trace.event("title: mods"))
                .bounds(width / 2 - 100, y + 48, 98, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.online"), b -> Trace.event("title: realms"))
                .bounds(width / 2 + 2, y + 48, 98, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.options"), b -> Trace.event("title: options"))
                .bounds(width / 2 - 100, y + 72 + 12, 98, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.quit"), b -> Trace.event("title: quit"))
                .bounds(width / 2 + 2, y + 72 + 12, 98, 20).build());
        int copyrightWidth = font.width(COPYRIGHT_TEXT);
        addRenderableWidget(Button.builder(Component.literal(COPYRIGHT_TEXT), b -> { })
                .bounds(width - copyrightWidth - 2, height - 10, copyrightWidth, 10).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderPanorama(guiGraphics, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.blit(MINECRAFT_LOGO, width / 2 - 128, 30, 0.0F, 0.0F, 256, 44, 256, 64);
        BrandingControl.forEachLine(true, true, (line, text) ->
                guiGraphics.drawString(font, text, 2, height - (10 + line * (font.lineHeight + 1)), 0xFFFFFF));
    }

    // The panorama draws itself in renderPanorama.
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void removed() { }
}
