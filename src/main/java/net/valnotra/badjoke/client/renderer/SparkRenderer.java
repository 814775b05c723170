package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.SparkEntity;
import net.valnotra.badjoke.entity.model.SparkModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer that draws SparkEntity with SparkModel, which supplies its geometry, texture
 * and animations.
 */
public class SparkRenderer extends GeoEntityRenderer<SparkEntity> {

    public SparkRenderer(EntityRendererProvider.Context context) {
        super(context, new SparkModel());
    }

    /**
     * Returns entityTranslucent for the resolved texture, so partly transparent pixels blend with
     * whatever lies behind the mob.
     */
    @Override
    public RenderType getRenderType(SparkEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
