package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.BallobikEntity;
import net.valnotra.badjoke.entity.model.BallobikModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer that draws BallobikEntity with BallobikModel, which supplies its geometry,
 * texture and animations.
 */
public class BallobikRenderer extends GeoEntityRenderer<BallobikEntity> {

    public BallobikRenderer(EntityRendererProvider.Context context) {
        super(context, new BallobikModel());
    }

    /**
     * Returns entityTranslucent for the resolved texture, so partly transparent pixels blend with
     * whatever lies behind the mob.
     */
    @Override
    public RenderType getRenderType(BallobikEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
