// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

// Draws no world; each frame it records the scale each entity is drawn at (the mod's mixin scales the pose at HEAD
// of renderEntity), then hands the entity on to its renderer (so GeckoLib controllers tick). One pose stack serves
// the whole frame, as the game's: the scale the rest of the level would be drawn at is recorded when it is not 1.
public class LevelRenderer {
    public void renderLevel(DeltaTracker deltaTracker) {
        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(false);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        for (Entity entity : Minecraft.getInstance().level.entitiesForRendering()) {
            if (entity instanceof Player) continue; // the one player is the camera, not drawn in first person
            renderEntity(entity, 0, 0, 0, partialTick, poseStack, buffers);
        }
        if (!poseStack.last().pose().equals(new org.joml.Matrix4f())) { // block entities, particles, weather
            org.joml.Vector3f s = poseStack.last().pose().getScale(new org.joml.Vector3f());
            standin.Trace.drawn.add(String.format(java.util.Locale.ROOT, "rest of the level scale %.1f,%.1f,%.1f", s.x, s.y, s.z));
        }
    }

    private void renderEntity(Entity entity, double camX, double camY, double camZ, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        org.joml.Vector3f s = poseStack.last().pose().getScale(new org.joml.Vector3f());
        standin.Trace.drawn.add(String.format(java.util.Locale.ROOT, "entity %s scale %.1f,%.1f,%.1f", entity.getType(), s.x, s.y, s.z));
        // Every entity is drawn at full brightness; the game passes the light at the entity's
        // position.
        Minecraft.getInstance().getEntityRenderDispatcher().render(entity, entity.getX() - camX, entity.getY() - camY, entity.getZ() - camZ,
                entity.getYRot(), partialTick, poseStack, bufferSource, 15728880);
    }
}
