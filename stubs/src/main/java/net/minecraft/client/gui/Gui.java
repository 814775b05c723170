// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

// The in-game HUD: hotbar items, the food bar (NeoForge's renderFoodLevel layer) and the action-bar message.
public class Gui {
    private final Minecraft minecraft;
    private Component overlayMessageString;
    private int overlayMessageTime;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (minecraft.player == null) return;
        if (NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(guiGraphics, deltaTracker)).isCanceled()) return;
        for (int i = 0; i < 9; i++) {
            guiGraphics.renderItem(minecraft.player.getInventory().getItem(i), guiGraphics.guiWidth() / 2 - 88 + i * 20, guiGraphics.guiHeight() - 19);
        }
        renderFoodLevel(guiGraphics);
        if (overlayMessageTime > 0) {
            // Drawn in plain white for all 60 ticks, whereas the game fades the message out near
            // its end.
            guiGraphics.drawCenteredString(minecraft.font, overlayMessageString, guiGraphics.guiWidth() / 2, guiGraphics.guiHeight() - 72, 0xFFFFFF);
        }
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics, deltaTracker));
    }

    public void tick(boolean paused) {
        if (overlayMessageTime > 0) overlayMessageTime--;
    }

    private void renderFoodLevel(GuiGraphics guiGraphics) {
        int level = minecraft.player.getFoodData().getFoodLevel();
        for (int i = 0; i < 10; i++) {
            String sprite = i * 2 + 1 < level ? "full" : i * 2 + 1 == level ? "half" : "empty";
            guiGraphics.blitSprite(ResourceLocation.withDefaultNamespace("hud/food_" + sprite), guiGraphics.guiWidth() / 2 + 82 - i * 8, guiGraphics.guiHeight() - 39, 9, 9);
        }
    }

    /**
     * animateColor is ignored here, while the game uses it to cycle the message's colour.
     */
    public void setOverlayMessage(Component component, boolean animateColor) {
        this.overlayMessageString = component;
        this.overlayMessageTime = 60;
    }
}
