/*
 * Draws SmileChunkOverlay over the world-loading screen, but only for singleplayer worlds whose
 * seed SmileSeedGate accepts. The seed test runs once per screen instance and its result is cached
 * in badjoke$enabled. The overlay gets the chunk progress listener, the screen centre and the
 * progress as a fraction.
 */
package net.valnotra.badjoke.mixin;

import net.valnotra.badjoke.client.SmileSeedGate;
import net.valnotra.badjoke.client.effects.SmileChunkOverlay;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.progress.StoringChunkProgressListener;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelLoadingScreen.class)
public abstract class LevelLoadingScreenMixin {

    @Shadow @Final private StoringChunkProgressListener progressListener;


    @Unique private boolean badjoke$gateChecked = false;
    @Unique private boolean badjoke$enabled = false;

    @Inject(method = "render", at = @At("TAIL"))
    private void badjoke$overlayIfSeed(GuiGraphics gg, int mouseX, int mouseY, float partial, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();

        // The seed is checked only once, as soon as the integrated server is available
        if (!badjoke$gateChecked) {
            IntegratedServer srv = mc.getSingleplayerServer();
            // Until the integrated server exists, nothing is drawn and badjoke$gateChecked stays
            // false, so the test is tried again on the next frame.
            if (srv == null) return;

            long seed = srv.getWorldData().worldGenOptions().seed();
            badjoke$enabled = SmileSeedGate.matches(seed);
            badjoke$gateChecked = true;
        }
        if (!badjoke$enabled) return;

        int sw = mc.getWindow().getGuiScaledWidth();
        int sh = mc.getWindow().getGuiScaledHeight();
        // getProgress reports a percentage. Dividing by 100 and clamping gives a value from 0 to
        // 1; for example, 45 becomes 0.45.
        float t  = Mth.clamp(progressListener.getProgress() / 100.0F, 0.0F, 1.0F);


        // sw/2 and sh/2 are the centre of the GUI-scaled window; the 2 and 0 are passed to the
        // overlay unchanged.
        SmileChunkOverlay.draw(gg, progressListener, sw / 2, sh / 2, 2, 0, t);
    }
}
