/*
 * Humanoid renderer for JokerEntity. It bakes the vanilla player model layer and returns the same
 * texture from the joke namespace for every instance, so every Joker looks the same.
 */
package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.entity.JokerEntity;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

// The Joker drawn as a player with the joker skin (the same skin AbstractClientPlayerMixin gives players)
public class JokerRenderer extends HumanoidMobRenderer<JokerEntity, PlayerModel<JokerEntity>> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("joke", "textures/entity/original_joker.png");

    public JokerRenderer(EntityRendererProvider.Context context) {
        // false selects the wide-arm player model rather than the slim one, and 0.5 is the shadow
        // radius.
        super(context, new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(JokerEntity entity) {
        return TEXTURE;
    }
}
