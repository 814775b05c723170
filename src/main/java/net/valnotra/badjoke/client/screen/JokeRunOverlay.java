/*
 * show() starts a 100-tick animation: a six-frame run cycle from a vertical sprite sheet, drawn at
 * the HUD centre. It grows from 0.01 to 5 times size along a very steep curve, so it stays tiny
 * for most of the run and then rushes toward the screen. The frame advances every tick, a sound
 * plays at tick 72, and the overlay hides itself at tick 100.
 */
package net.valnotra.badjoke.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.valnotra.badjoke.client.ScreenHandler;
import net.valnotra.badjoke.init.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class JokeRunOverlay {
    private static final ResourceLocation RUN_TEXTURE = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/run_sheet.png");

    private static final int FRAME_W = 83;
    private static final int FRAME_H = 154;
    private static final int FRAME_COUNT = 6;
    private static final int SHEET_W = 83;
    /**
     * Frames are stacked vertically, so the sheet is 154 * 6 = 924 pixels tall.
     */
    private static final int SHEET_H = FRAME_H * FRAME_COUNT;

    private static final int DURATION_TICKS = 100;
    private static final float SCALE_START = 0.01F;
    private static final float SCALE_END = 5.0F;

    private static boolean visible = false;
    private static int timer = 0;
    private static int frame = 0;
    private static int frameTickAccum = 0;

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        if (!visible) return;

        GuiGraphics gg = event.getGuiGraphics();
        int screenW = gg.guiWidth();
        int screenH = gg.guiHeight();
        Player player = Minecraft.getInstance().player;

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::getPositionTexShader);

        float t = Math.min(1.0F, timer / (float) DURATION_TICKS);
        // t to the 15th power stays near zero until the end. At t = 0.5 the scale is still about
        // 0.01; at t = 0.9 it is about 0.01 + 4.99 * 0.206 ≈ 1.04; at t = 1 it reaches 5.
        float eased = t*t*t*t*t*t*t*t*t*t*t*t*t*t*t;
        float scale = SCALE_START + (SCALE_END - SCALE_START) * eased;
        PoseStack pose = gg.pose();
        pose.pushPose();

        // Translating to the centre before scaling, and drawing around the origin, keeps the
        // sprite centred as it grows.
        pose.translate(screenW / 2f, screenH / 2f, 0);
        pose.scale(scale, scale, 1.0f);

        int drawX = -FRAME_W / 2;
        int drawY = -FRAME_H / 2;

        // Picks the frame's row in the sheet.
        int v = frame * FRAME_H;
        gg.blit(
                RUN_TEXTURE,
                drawX,
                drawY,
                0,
                v,
                FRAME_W,
                FRAME_H,
                FRAME_W,
                SHEET_H
        );

        pose.popPose();

        ScreenHandler.postRender();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (!visible) return;

        timer++;

        // Cycles through all six frames every six ticks.
        frame = (frame + 1) % FRAME_COUNT;

        // The reset happens before the sound check, so timer is already 0 at that point on the
        // final tick.
        if (timer >= DURATION_TICKS) {
            visible = false;
            timer = 0;
            frame = 0;
            frameTickAccum = 0;
        }

        if (timer == DURATION_TICKS - 28)
            Minecraft.getInstance().player.playSound(ModSounds.GUDOK.get());
    }

    /**
     * Calling this during a run restarts the animation from the beginning.
     */
    public static void show() {
        visible = true;
        timer = 0;
        frame = 0;
        frameTickAccum = 0;
    }
}
