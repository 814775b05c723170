// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;

// Draws no world; each frame it lets the entity renderers run (so GeckoLib controllers tick).
public class LevelRenderer {
    public void renderLevel(DeltaTracker deltaTracker) {
        Minecraft.getInstance().getEntityRenderDispatcher().renderAll(deltaTracker.getGameTimeDeltaPartialTick(false));
    }
}
