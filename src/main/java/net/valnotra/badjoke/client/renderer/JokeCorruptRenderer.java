package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.JokerCorruptedEntity;
import net.valnotra.badjoke.entity.model.JokerCorruptedModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer that draws JokerCorruptedEntity with JokerCorruptedModel, which supplies its
 * geometry, texture and animations.
 */
public class JokeCorruptRenderer extends GeoEntityRenderer<JokerCorruptedEntity> {

    public JokeCorruptRenderer(EntityRendererProvider.Context context) {
        super(context, new JokerCorruptedModel());
    }

    /**
     * Returns entityTranslucent for the resolved texture, so partly transparent pixels blend with
     * whatever lies behind the mob.
     */
    @Override
    public RenderType getRenderType(JokerCorruptedEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
