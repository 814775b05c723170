// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.screens;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
    protected Screen(Component title) { }
    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) { return null; }
    protected Font font;
    public int height;
    protected Minecraft minecraft;
    public List<Renderable> renderables;
    public int width;
    protected void init() { }
    public boolean isPauseScreen() { return false; }
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    public void onClose() { }
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }
    public void setFocused(GuiEventListener listener) { }
    protected Screen() { }
}
