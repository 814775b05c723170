/*
 * Swaps the title screen's vanilla music for the MenuLoop player. When the screen initialises, the
 * hook stops the music manager and asks MenuLoop to start. Each screen tick is forwarded to
 * MenuLoop, and removing the screen stops the loop.
 */
package net.valnotra.badjoke.mixin;

import net.valnotra.badjoke.client.MenuLoop;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class ScreenMenuMusicMixin {
    @Inject(method = "init", at = @At("TAIL"))
    private void badjoke$startLoopAndStopVanilla(CallbackInfo ci) {
        // Stopping vanilla music before starting the loop keeps the two tracks from playing over
        // each other.
        Minecraft.getInstance().getMusicManager().stopPlaying();
        MenuLoop.startIfNeeded();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void badjoke$tickLoop(CallbackInfo ci) {
        MenuLoop.tick();
    }

    @Inject(method = "removed", at = @At("TAIL"))
    private void badjoke$stopLoop(CallbackInfo ci) {
        MenuLoop.stop();
    }
}
