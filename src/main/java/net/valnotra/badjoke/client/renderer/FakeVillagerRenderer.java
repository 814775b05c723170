/*
 * Renderer for FakeVillagerEntity. It bakes the vanilla villager model layer, casts a 0.5-radius
 * shadow and returns one fixed texture whatever the entity's state.
 */
package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.FakeVillagerEntity;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

// Drawn as a plain villager
public class FakeVillagerRenderer extends MobRenderer<FakeVillagerEntity, VillagerModel<FakeVillagerEntity>> {
    /**
     * The path is in the default minecraft namespace, so the vanilla villager texture is used and
     * the mod needs no asset of its own.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/entity/villager/villager.png");

    public FakeVillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel<>(context.bakeLayer(ModelLayers.VILLAGER)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(FakeVillagerEntity entity) {
        return TEXTURE;
    }
}
