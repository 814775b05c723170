// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import standin.Trace;

// Draws nothing: records text as lines, blits as "blit <texture>", fills as "fill x0,y0,x1,y1 #argb",
// items as "item <id>" into standin.Trace.drawn.
public class GuiGraphics {
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    public GuiGraphics(Minecraft minecraft) {
        this(minecraft, new MultiBufferSource.BufferSource());
    }

    public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }
    public int guiHeight() { return minecraft.getWindow().getGuiScaledHeight(); }
    public PoseStack pose() { return pose; }
    public MultiBufferSource.BufferSource bufferSource() { return bufferSource; }
    public void flush() { }
    public void setColor(float r, float g, float b, float a) { }
    public void enableScissor(int minX, int minY, int maxX, int maxY) { }
    public void disableScissor() { }

    // Text
    public int drawString(Font font, String text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) return 0;
        Trace.drawn.add(text);
        return x + font.width(text);
    }
    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text == null ? null : text.getString(), x, y, color, dropShadow);
    }
    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawCenteredString(font, text.getString(), x, y, color);
    }
    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        Trace.drawn.add("tooltip: " + text.getString());
    }

    // Textures
    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        Trace.drawn.add("blit " + atlasLocation);
    }
    public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int width, int height) {
        blit(atlasLocation, x, y, uOffset, vOffset, width, height, 256, 256);
    }
    public void blit(ResourceLocation atlasLocation, int x, int y, int blitOffset, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        blit(atlasLocation, x, y, uOffset, vOffset, width, height, textureWidth, textureHeight);
    }
    public void blit(ResourceLocation atlasLocation, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blit(atlasLocation, x, y, uOffset, vOffset, width, height, textureWidth, textureHeight);
    }
    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        Trace.drawn.add("blit " + sprite);
    }

    // Fills
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        Trace.drawn.add("fill " + minX + "," + minY + "," + maxX + "," + maxY + " #" + String.format("%08x", color));
    }
    public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) { fill(x1, y1, x2, y2, colorFrom); }
    public void hLine(int minX, int maxX, int y, int color) { fill(minX, y, maxX + 1, y + 1, color); }
    public void vLine(int x, int minY, int maxY, int color) { fill(x, minY + 1, x + 1, maxY, color); }

    // Items go through ItemRenderer.render as in the game (so its mixin sees the call).
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack == null || stack.isEmpty()) return;
        BakedModel model = minecraft.getItemRenderer().getModel(stack, minecraft.level, minecraft.player, 0);
        pose.pushPose();
        pose.translate((float) (x + 8), (float) (y + 8), 150.0F);
        pose.scale(16.0F, -16.0F, 16.0F);
        minecraft.getItemRenderer().render(stack, ItemDisplayContext.GUI, false, pose, bufferSource, 15728880, 655360, model);
        pose.popPose();
        Trace.drawn.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + (stack.getCount() > 1 ? " x" + stack.getCount() : ""));
    }
    public void renderFakeItem(ItemStack stack, int x, int y) { renderItem(stack, x, y); }
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) { }
}
