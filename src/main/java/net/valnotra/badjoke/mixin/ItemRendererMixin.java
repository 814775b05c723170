/*
 * While joke$action has triggered it, each item render distorts the pose stack with a separate
 * random scale on each axis before the item is drawn. Item sizes therefore change from frame to
 * frame.
 */
package net.valnotra.badjoke.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Random;

import net.valnotra.badjoke.scare.MixinTriggerAccess;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemRenderer.class)
public class ItemRendererMixin implements MixinTriggerAccess {
    @Unique
    private boolean joke$isTrigger = false;

    @Inject(method = "render", at = @At("HEAD"))
    private void glitchRender(ItemStack itemStack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay, BakedModel model, CallbackInfo ci) {
        if (joke$isTrigger) {
            // A new Random is made per render call. Each axis gets its own factor from 0.05 up to
            // 2.5, so an item can shrink to a twentieth of its size or stretch to two and a half
            // times.
            Random random = new Random();
            poseStack.scale(random.nextFloat(0.05f, 2.5f), random.nextFloat(0.05f, 2.5f), random.nextFloat(0.05f, 2.5f));
        }
    }

    @Override
    public void joke$action(boolean action) {
        this.joke$isTrigger = action;
    }
}
