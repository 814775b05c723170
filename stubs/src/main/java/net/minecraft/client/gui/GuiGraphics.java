// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) { }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return 0; }
    public void fill(int minX, int minY, int maxX, int maxY, int color) { }
    public int guiHeight() { return 0; }
    public int guiWidth() { return 0; }
    public PoseStack pose() { return null; }
    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) { }
}
