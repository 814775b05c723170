// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Draws nothing: records the scale it would draw at (the mod's mixin scales the pose at HEAD of render).
public class ItemRenderer {
    /**
     * Always the empty model here; Minecraft resolves the item's model and its overrides.
     */
    public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) { return BakedModel.EMPTY; }

    public void render(ItemStack itemStack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay, BakedModel model) {
        org.joml.Vector3f s = poseStack.last().pose().getScale(new org.joml.Vector3f());
        standin.Trace.drawn.add(String.format(java.util.Locale.ROOT, "item scale %.1f,%.1f,%.1f", s.x, s.y, s.z));
    }
}
