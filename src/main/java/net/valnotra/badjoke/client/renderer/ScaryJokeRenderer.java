package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.ScaryJokeEntity;
import net.valnotra.badjoke.entity.model.ScaryJokeModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer that draws ScaryJokeEntity with ScaryJokeModel, which supplies its geometry,
 * texture and animations.
 */
public class ScaryJokeRenderer extends GeoEntityRenderer<ScaryJokeEntity> {

    public ScaryJokeRenderer(EntityRendererProvider.Context context) {
        super(context, new ScaryJokeModel());
    }

    /**
     * Returns entityTranslucent for the resolved texture, so partly transparent pixels blend with
     * whatever lies behind the mob.
     */
    @Override
    public RenderType getRenderType(ScaryJokeEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
