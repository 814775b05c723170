/*
 * Adds a hook at the end of the level-loading screen's render that moves a per-instance value from
 * 0 toward 1 on each frame.
 */
package net.valnotra.badjoke.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ReceivingLevelScreen.class)
public abstract class ReceivingLevelScreenMixin {
    @Unique private float badjoke$t = 0f;
    @Inject(method = "render", at = @At("TAIL"))
    private void badjoke$smileOverlay(GuiGraphics gg, int mouseX, int mouseY, float partial, CallbackInfo ci) {
        // Each frame adds the partial tick divided by 40, clamped to 0..1: with a partial of 0.5
        // the value grows by 0.0125, reaching 1 after 80 frames and staying there.
        badjoke$t = Mth.clamp(badjoke$t + (partial / 40f), 0f, 1f);
    }
}
