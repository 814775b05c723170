package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.BallobikCorruptedEntity;
import net.valnotra.badjoke.entity.model.BallobikCorruptedModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer that draws BallobikCorruptedEntity with BallobikCorruptedModel, which supplies
 * its geometry, texture and animations.
 */
public class BallobikCorruptRenderer extends GeoEntityRenderer<BallobikCorruptedEntity> {

    public BallobikCorruptRenderer(EntityRendererProvider.Context context) {
        super(context, new BallobikCorruptedModel());
    }

    /**
     * Returns entityTranslucent for the resolved texture, so partly transparent pixels blend with
     * whatever lies behind the mob instead of being drawn solid.
     */
    @Override
    public RenderType getRenderType(BallobikCorruptedEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
