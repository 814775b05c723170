package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.SmegEntity;
import net.valnotra.badjoke.entity.model.SmegModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer that draws SmegEntity with SmegModel, which supplies its geometry, texture and
 * animations.
 */
public class SmegRenderer extends GeoEntityRenderer<SmegEntity> {

    public SmegRenderer(EntityRendererProvider.Context context) {
        super(context, new SmegModel());
    }

    /**
     * Returns entityTranslucent for the resolved texture, so partly transparent pixels blend with
     * whatever lies behind the mob.
     */
    @Override
    public RenderType getRenderType(SmegEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
