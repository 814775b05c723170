package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.ScaryJokeCorruptedEntity;
import net.valnotra.badjoke.entity.model.ScaryJokeCorruptedModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer that draws ScaryJokeCorruptedEntity with ScaryJokeCorruptedModel, which
 * supplies its geometry, texture and animations.
 */
public class ScaryJokeCorruptRenderer extends GeoEntityRenderer<ScaryJokeCorruptedEntity> {

    public ScaryJokeCorruptRenderer(EntityRendererProvider.Context context) {
        super(context, new ScaryJokeCorruptedModel());
    }

    /**
     * Returns entityTranslucent for the resolved texture, so partly transparent pixels blend with
     * whatever lies behind the mob.
     */
    @Override
    public RenderType getRenderType(ScaryJokeCorruptedEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
