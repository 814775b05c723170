/*
 * Reskins the title screen. After the panorama it draws a full-screen background, then an eyes
 * layer whose brightness pulses slowly and flashes to full at random intervals, then a hand image
 * swinging about a pivot. Buttons are moved sideways by a scale-adjusted offset. Content drawn
 * after the base Screen render is shifted the same way through a pose push, which is popped before
 * the branding lines or, failing that, at the end of render. The posePushed flag links those
 * injections so the pose stack stays balanced.
 */
package net.valnotra.badjoke.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin {
    private static final ResourceLocation MENU_BG =
            ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/menu.png");
    private static final ResourceLocation MENU_EYES =
            ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/menu_eyes.png");
    private static final ResourceLocation MENU_HAND =
            ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/menu_hand.png");

    @Unique private static final int BASE_SHIFT_PX = -350;

    /**
     * Converts the fixed -350 pixel offset into GUI units: scale 2 gives -175, and scale 3 gives
     * -116.67, rounded to -117. A non-positive scale is treated as 1, so the offset never divides
     * by zero or flips sign.
     */
    @Unique
    private int guiShift() {
        double gs = Minecraft.getInstance().getWindow().getGuiScale();
        if (gs <= 0) gs = 1.0;
        return (int) Math.round(BASE_SHIFT_PX / gs);
    }

    /**
     * True between the push and its pop, so whichever pop hook runs first does the pop and the
     * other skips it.
     */
    @Unique
    private boolean posePushed = false;

    /**
     * Grey shader multipliers for the eyes' slow pulse; at 0.1 Hz one full cycle takes 10 seconds.
     */
    @Unique private static final float EYES_BASE_MIN = 0.3f;
    @Unique private static final float EYES_BASE_MAX = 0.5f;
    @Unique private static final float EYES_PULSE_HZ = 0.1f;

    /**
     * Waits between flashes are drawn from 12 to 32 seconds inclusive, and each flash lasts 1.2
     * seconds.
     */
    @Unique private static final int FLASH_MIN_DELAY_MS = 12_000;
    @Unique private static final int FLASH_MAX_DELAY_MS = 32_000;
    @Unique private static final int FLASH_DURATION_MS  = 1_200;
    /**
     * Zero in either field means unset: no flash scheduled yet, or no flash running.
     */
    @Unique private long nextFlashAtMs = 0L;
    @Unique private long flashEndMs = 0L;

    /**
     * Shifts each widget whose top edge is at most height minus 20. On a 240-high screen, widgets
     * with y above 220 stay in place.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void badjoke$shiftButtons(CallbackInfo ci) {
        Screen s = (Screen)(Object)this;
        final int h = s.height;

        final int shiftGui = guiShift();

        TitleScreen self = (TitleScreen)(Object)this;
        for (Renderable r : self.renderables) {
            if (r instanceof AbstractWidget w) {
                if (w.getY() <= h - 20) {
                    w.setX(w.getX() + shiftGui);
                }
            }
        }
    }


    @Inject(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/screens/Screen;render(Lnet/minecraft/client/gui/GuiGraphics;IIF)V",
                    shift = At.Shift.AFTER
            )
    )
    private void badjoke$pushPoseForLogo(GuiGraphics g, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Injected just after the base Screen render, so what render draws from here until the
        // branding lines is offset like the buttons.
        g.pose().pushPose();
        g.pose().translate(guiShift(), 0.0f, 0.0f);
        posePushed = true;
    }


    @Inject(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/neoforged/neoforge/internal/BrandingControl;forEachLine(ZZLjava/util/function/BiConsumer;)V",
                    shift = At.Shift.BEFORE
            )
    )
    private void badjoke$popBeforeRightBrand(GuiGraphics g, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Runs before each branding forEachLine call, but the flag makes only the first one pop,
        // so the branding text is drawn unshifted.
        if (posePushed) {
            g.pose().popPose();
            posePushed = false;
        }
    }


    @Inject(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/screens/TitleScreen;renderPanorama(Lnet/minecraft/client/gui/GuiGraphics;F)V",
                    shift = At.Shift.AFTER
            )
    )
    private void badjoke$drawBackgroundAndEyes(GuiGraphics g, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        final int sw = ((Screen)(Object)this).width;
        final int sh = ((Screen)(Object)this).height;

        // Resets the tint so the background is drawn with its own colours whatever colour earlier
        // rendering left set.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        // The drawn region and the texture size are both sw by sh, so the whole texture is
        // stretched across the screen.
        g.blit(MENU_BG, 0, 0, 0.0f, 0.0f, sw, sh, sw, sh);

        final long now = Util.getMillis();

        // First frame only: schedules the first flash 12 to 32 seconds away.
        if (nextFlashAtMs == 0L) {
            nextFlashAtMs = now + ThreadLocalRandom.current().nextInt(FLASH_MIN_DELAY_MS, FLASH_MAX_DELAY_MS + 1);
        }

        // A due flash starts only when none is running, and the next wait is drawn at once. A
        // flash at 20000 ms ends at 21200 ms, and the next is due between 32000 and 52000 ms.
        if (flashEndMs == 0L && now >= nextFlashAtMs) {
            flashEndMs = now + FLASH_DURATION_MS;
            nextFlashAtMs = now + ThreadLocalRandom.current().nextInt(FLASH_MIN_DELAY_MS, FLASH_MAX_DELAY_MS + 1);
        }

        double t = now / 1000.0;
        // Sine of the clock in seconds mapped from -1..1 to 0..1. At t = 2.5 s the argument is
        // pi/2, so pulse is 1 and base brightness peaks at 0.5.
        float pulse = (float)((Math.sin(2.0 * Math.PI * EYES_PULSE_HZ * t) + 1.0) * 0.5);

        float baseBrightness = EYES_BASE_MIN + (EYES_BASE_MAX - EYES_BASE_MIN) * pulse;

        float flashWeight = 0f;
        if (flashEndMs != 0L) {
            long flashStart = flashEndMs - FLASH_DURATION_MS;
            // Phase goes from 0 to 1 across the flash. Its sine rises to 1 at 600 ms and returns
            // to 0, so the flash fades in and out.
            float phase = (float)Math.max(0.0, Math.min(1.0, (now - flashStart) / (double)FLASH_DURATION_MS));
            flashWeight = (float)Math.sin(phase * Math.PI);
            // Clearing the end time once it passes lets the scheduling check above start the next
            // flash.
            if (now >= flashEndMs) {
                flashEndMs = 0L;
            }
        }

        // Blends from the base toward full brightness by the flash weight: base 0.4 with weight
        // 0.5 gives 0.7.
        float brightness = baseBrightness + (1.0f - baseBrightness) * flashWeight;

        RenderSystem.setShaderColor(brightness, brightness, brightness, 1.0f);
        g.blit(MENU_EYES, 0, 0, 0.0f, 0.0f, sw, sh, sw, sh);

        // The hand is drawn while the eyes' grey tint is still set, so it is dimmed by the same
        // brightness.
        shakeHand(g, mouseX, mouseY, partialTick, ci);

        // Restores white so later title-screen drawing is not tinted.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    @Inject(
            method = "render",
            at = @At("TAIL")
    )
    private void badjoke$ensurePop(GuiGraphics g, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Pops at the end of render if the branding call never did, so each push is paired with a
        // pop every frame.
        if (posePushed) {
            g.pose().popPose();
            posePushed = false;
        }
    }

    /**
     * Hand texture size in pixels; the pivot below is the point inside it that the image swings
     * around.
     */
    @Unique private static final int HAND_TEX_W = 838;
    @Unique private static final int HAND_TEX_H = 1021;

    @Unique private static final int HAND_PIVOT_X = 660;
    @Unique private static final int HAND_PIVOT_Y = 911;

    /**
     * Pivot placement as fractions of the screen: on a 480 by 270 screen it lands near (198.7,
     * 173.3).
     */
    @Unique private static final float HAND_POS_KX = 0.414f;
    @Unique private static final float HAND_POS_KY = 0.642f;

    /**
     * Swings up to 12 degrees each way at 0.6 Hz, one full back-and-forth about every 1.67
     * seconds.
     */
    @Unique private static final float HAND_FREQ = 0.6f;
    @Unique private static final float HAND_DEG  = 12.0f;

    @Inject(
            method = "mouseClicked",
            at = @At("HEAD")
    )
    private void badjoke$onMouseClick(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (button == 0) {
            Screen s = (Screen)(Object)this;
            double xCoeff = mouseX / s.width;
            double yCoeff = mouseY / s.height;

        }
    }

    @Unique
    private void shakeHand(GuiGraphics g, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        final int sw = ((Screen)((Object)this)).width;
        final int sh = ((Screen)((Object)this)).height;

        final float pivotScreenX = HAND_POS_KX * sw;
        final float pivotScreenY = HAND_POS_KY * sh;

        // Fits the hand to screen height: on a 270-high screen the factor is about 0.264, so the
        // 1021-pixel texture spans the full height.
        final float scale = (float) sh / HAND_TEX_H;

        final float t     = Util.getMillis() / 1000f;
        final float angle = (float)Math.sin(t * (2f * (float)Math.PI) * HAND_FREQ) * HAND_DEG;

        PoseStack pose = g.pose();
        // The transforms act on the image in reverse order: move the texture pivot to the origin,
        // scale, rotate about it, then place it at the screen pivot.
        pose.pushPose();

        pose.translate(pivotScreenX, pivotScreenY, 0f);

        pose.mulPose(Axis.ZP.rotationDegrees(angle));

        pose.scale(scale, scale, 1.0f);

        pose.translate(-HAND_PIVOT_X, -HAND_PIVOT_Y, 0f);

        g.blit(MENU_HAND, 0, 0, 0.0f, 0.0f, HAND_TEX_W, HAND_TEX_H, HAND_TEX_W, HAND_TEX_H);

        pose.popPose();
    }


}
