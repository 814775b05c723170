// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

// The in-game HUD: hotbar items, the food bar (NeoForge's renderFoodLevel layer) and the action-bar message.
public class Gui {
    private static final ResourceLocation FOOD_EMPTY_SPRITE = ResourceLocation.withDefaultNamespace("hud/food_empty");
    private static final ResourceLocation FOOD_HALF_SPRITE = ResourceLocation.withDefaultNamespace("hud/food_half");
    private static final ResourceLocation FOOD_FULL_SPRITE = ResourceLocation.withDefaultNamespace("hud/food_full");
    private final Minecraft minecraft;
    private Component overlayMessageString;
    private int overlayMessageTime;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // As NeoForge: RenderGuiEvent.Pre (canceled = no HUD), the layers, RenderGuiEvent.Post.
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (minecraft.options.hideGui || minecraft.player == null) return;
        if (NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(guiGraphics, deltaTracker)).isCanceled()) return;
        renderItemHotbar(guiGraphics, deltaTracker);
        renderFoodLevel(guiGraphics);
        renderOverlayMessage(guiGraphics, deltaTracker);
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics, deltaTracker));
    }

    public void tick(boolean paused) {
        if (overlayMessageTime > 0) overlayMessageTime--;
    }

    private void renderItemHotbar(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Player player = getCameraPlayer();
        if (player == null) return;
        int x = guiGraphics.guiWidth() / 2 - 88;
        int y = guiGraphics.guiHeight() - 19;
        for (int i = 0; i < 9; i++) {
            guiGraphics.renderItem(player.getInventory().getItem(i), x + i * 20, y);
        }
    }

    private void renderFoodLevel(GuiGraphics guiGraphics) {
        Player player = getCameraPlayer();
        if (player == null) return;
        FoodData food = player.getFoodData();
        int level = food.getFoodLevel();
        int right = guiGraphics.guiWidth() / 2 + 91;
        int top = guiGraphics.guiHeight() - 39;
        for (int i = 0; i < 10; i++) {
            int x = right - i * 8 - 9;
            ResourceLocation sprite = i * 2 + 1 < level ? FOOD_FULL_SPRITE : i * 2 + 1 == level ? FOOD_HALF_SPRITE : FOOD_EMPTY_SPRITE;
            guiGraphics.blitSprite(sprite, x, top, 9, 9);
        }
    }

    private void renderOverlayMessage(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (overlayMessageString == null || overlayMessageTime <= 0) return;
        guiGraphics.drawCenteredString(minecraft.font, overlayMessageString, guiGraphics.guiWidth() / 2, guiGraphics.guiHeight() - 72, 0xFFFFFF);
    }

    private Player getCameraPlayer() { return minecraft.player; }

    public void setOverlayMessage(Component component, boolean animateColor) {
        this.overlayMessageString = component;
        this.overlayMessageTime = 60;
    }

    public Component getOverlayMessage() { return overlayMessageTime > 0 ? overlayMessageString : null; }
}
