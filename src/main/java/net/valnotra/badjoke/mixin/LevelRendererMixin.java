/*
 * While joke$isTrigger is on, each entity the LevelRenderer draws gets a random scale on each axis
 * for that draw alone. The HEAD hook pushes and scales the pose stack, and the RETURN hook pops
 * it. joke$action, from MixinTriggerAccess, turns the effect on or off.
 */
package net.valnotra.badjoke.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Random;

import net.valnotra.badjoke.scare.MixinTriggerAccess;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin implements MixinTriggerAccess {
    @Unique
    private boolean joke$isTrigger = false;

    @Inject(method = "renderEntity", at = @At("HEAD"))
    private void glitchRender(Entity entity, double camX, double camY, double camZ, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, CallbackInfo ci) {
        if (joke$isTrigger) {
            poseStack.pushPose(); // the frame's pose is shared: the scale is this entity's only
            Random random = new Random();
            // Each axis gets its own value from 0.05 up to 2.5, drawn anew for each entity on each
            // frame. For example, 0.3, 2.2, 1.0 draws an entity narrow and tall.
            poseStack.scale(random.nextFloat(0.05f, 2.5f), random.nextFloat(0.05f, 2.5f), random.nextFloat(0.05f, 2.5f));
        }
    }

    @Inject(method = "renderEntity", at = @At("RETURN"))
    private void glitchRenderEnd(Entity entity, double camX, double camY, double camZ, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, CallbackInfo ci) {
        // This pops the pose pushed at HEAD, under the same flag check.
        if (joke$isTrigger) poseStack.popPose();
    }

    @Override
    public void joke$action(boolean action) {
        this.joke$isTrigger = action;
    }
}
