// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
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
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public GuiGraphics(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }
    public int guiHeight() { return minecraft.getWindow().getGuiScaledHeight(); }
    public PoseStack pose() { return pose; }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // Colour, position and shadow are ignored and only the text is recorded, so two identical
        // strings on one frame give two equal entries.
        Trace.drawn.add(text);
        return x + font.width(text);
    }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        drawString(font, string, x - font.width(string) / 2, y, color, true);
    }
    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        // The mouse position is dropped, and only the tooltip text is recorded.
        Trace.drawn.add("tooltip: " + text.getString());
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        Trace.drawn.add("blit " + atlasLocation);
    }
    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        Trace.drawn.add("blit " + sprite);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        // Records the corners in the order passed, while the game reorders them before drawing.
        Trace.drawn.add("fill " + minX + "," + minY + "," + maxX + "," + maxY + " #" + String.format("%08x", color));
    }

    // Items go through ItemRenderer.render as in the game (so its mixin sees the call).
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        pose.pushPose();
        pose.translate((float) (x + 8), (float) (y + 8), 150.0F);
        pose.scale(16.0F, -16.0F, 16.0F);
        minecraft.getItemRenderer().render(stack, ItemDisplayContext.GUI, false, pose, bufferSource, 15728880, 655360, minecraft.getItemRenderer().getModel(stack, minecraft.level, minecraft.player, 0));
        pose.popPose();
        Trace.drawn.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + (stack.getCount() > 1 ? " x" + stack.getCount() : "")
                + net.minecraft.client.renderer.item.ItemProperties.values(stack, minecraft.level, minecraft.player));
    }
}
