/*
 * While PlayerEvent.isActive is set, replaces the skin that getSkin returns for client-side
 * players with one fixed texture. The rest of the original skin record is kept.
 */
package net.valnotra.badjoke.mixin;

import net.valnotra.badjoke.scare.events.PlayerEvent;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractClientPlayer.class)
public abstract class AbstractClientPlayerMixin {

    @Unique
    private static final ResourceLocation JOKE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("joke", "textures/entity/original_joker.png");

    @Inject(method = "getSkin", at = @At("RETURN"), cancellable = true)
    private void badjoke$swapSkinWhenRaining(CallbackInfoReturnable<PlayerSkin> cir) {
        // The flag is read on each getSkin call, so clearing it brings back the normal skin on the
        // next call with no cleanup needed.
        if (!PlayerEvent.isActive) return;

        PlayerSkin base = cir.getReturnValue();
        if (base == null) return;

        // Only the texture and the model change. The wide model is forced whatever the player's
        // own arm type is, while the URL, cape, elytra and secure flag are copied from the
        // original skin.
        cir.setReturnValue(new PlayerSkin(
                JOKE_TEXTURE,
                base.textureUrl(),
                base.capeTexture(),
                base.elytraTexture(),
                PlayerSkin.Model.WIDE,
                base.secure()
        ));
    }
}
