/*
 * Renderer for the victim entity that draws nothing, so the entity is invisible in the world.
 */
package net.valnotra.badjoke.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.valnotra.badjoke.entity.VictimEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class VictimPlaceholderRenderer extends EntityRenderer<VictimEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("joke", "textures/entity/victim.png");

    public VictimPlaceholderRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * super.render is not called either, so no name tag is drawn.
     */
    @Override
    public void render(VictimEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Ничего не рисуем
    }

    /**
     * The texture is only returned to fulfil the renderer contract; render never binds it.
     */
    @Override
    public ResourceLocation getTextureLocation(VictimEntity victimEntity) {
        return TEXTURE;
    }
}
