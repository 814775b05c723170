package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.BossEntity;
import net.valnotra.badjoke.entity.model.BossModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer that draws BossEntity with BossModel, which supplies its geometry, texture and
 * animations.
 */
public class BossRenderer extends GeoEntityRenderer<BossEntity> {

    public BossRenderer(EntityRendererProvider.Context context) {
        super(context, new BossModel());
    }

    /**
     * Returns entityTranslucent for the resolved texture, so partly transparent pixels blend with
     * whatever lies behind the mob.
     */
    @Override
    public RenderType getRenderType(BossEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
