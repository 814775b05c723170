/*
 * A timed client overlay driven by two event handlers that share the visible flag and timer. show
 * turns the overlay on and resets the timer. The client post-tick counts the timer up and hides
 * the overlay after DURATION_TICKS. The GUI post-render handler runs at LOWEST priority, so it
 * comes after the other listeners, and while visible it fills the screen blue and draws the text
 * with a percentage derived from the timer.
 */
package net.valnotra.badjoke.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.valnotra.badjoke.client.ScreenHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

// Фейковый "синий экран смерти" поверх всего HUD на несколько секунд
@EventBusSubscriber(value = Dist.CLIENT)
public class BSODOverlay {
    private static final int DURATION_TICKS = 140;
    private static final int BLUE = 0xFF0078D7;
    private static final int WHITE = 0xFFFFFFFF;

    private static boolean visible = false;
    private static int timer = 0;

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void eventHandler(RenderGuiEvent.Post event) {
        if (!visible) return;

        GuiGraphics gg = event.getGuiGraphics();
        Font font = Minecraft.getInstance().font;
        int w = gg.guiWidth();
        int h = gg.guiHeight();

        // Depth testing and depth writes are switched off so the fill and text draw over
        // everything already on screen. ScreenHandler.postRender turns them back on at the end.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        gg.fill(0, 0, w, h, BLUE);

        // Layout follows the GUI size: the left margin is an eighth of the width, and the face
        // starts a sixth of the way down.
        int left = w / 8;
        int top = h / 6;

        // большой ":("
        PoseStack pose = gg.pose();
        pose.pushPose();
        pose.translate(left, top, 0);
        // The 4x scale sits inside a push/pop pair, so it enlarges only the face. The text below
        // starts 48 GUI units lower to leave room for it.
        pose.scale(4.0F, 4.0F, 1.0F);
        gg.drawString(font, Component.literal(":("), 0, 0, WHITE, false);
        pose.popPose();

        int y = top + 48;
        gg.drawString(font, Component.literal("Your PC ran into a problem and needs to restart. We're"), left, y, WHITE, false);
        gg.drawString(font, Component.literal("just collecting some error info, and then we'll restart for you."), left, y + 11, WHITE, false);

        // Progress reaches 100 at tick 120, 20 ticks before the overlay hides. For example, timer
        // 60 gives 60*100/120 = 50. Math.min holds the value at 100 for the last 20 ticks.
        int percent = Math.min(100, timer * 100 / (DURATION_TICKS - 20));
        gg.drawString(font, Component.literal(percent + "% complete"), left, y + 30, WHITE, false);
        gg.drawString(font, Component.literal("Stop code: CRITICAL_PROCESS_DIED"), left, y + 52, WHITE, false);

        ScreenHandler.postRender();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (!visible) return;

        timer++;
        if (timer >= DURATION_TICKS) {
            visible = false;
            timer = 0;
        }
    }

    /**
     * Calling this while the overlay is already showing restarts the countdown from zero.
     */
    public static void show() {
        visible = true;
        timer = 0;
    }

    public static boolean isVisible() {
        return visible;
    }
}
