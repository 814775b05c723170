// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

// Draws no world; each frame it records the scale each entity is drawn at (the mod's mixin scales the pose at HEAD
// of renderEntity), then hands the entity on to its renderer (so GeckoLib controllers tick).
public class LevelRenderer {
    public void renderLevel(DeltaTracker deltaTracker) {
        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(false);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (Entity entity : Minecraft.getInstance().level.entitiesForRendering()) {
            if (entity instanceof Player) continue; // the one player is the camera, not drawn in first person
            renderEntity(entity, 0, 0, 0, partialTick, new PoseStack(), buffers);
        }
    }

    private void renderEntity(Entity entity, double camX, double camY, double camZ, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        org.joml.Vector3f s = poseStack.last().pose().getScale(new org.joml.Vector3f());
        standin.Trace.drawn.add(String.format(java.util.Locale.ROOT, "entity %s scale %.1f,%.1f,%.1f", entity.getType(), s.x, s.y, s.z));
        Minecraft.getInstance().getEntityRenderDispatcher().render(entity, entity.getX() - camX, entity.getY() - camY, entity.getZ() - camZ,
                entity.getYRot(), partialTick, poseStack, bufferSource, 15728880);
    }
}
