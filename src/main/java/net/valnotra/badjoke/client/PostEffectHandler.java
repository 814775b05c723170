/*
 * After every client tick, keeps the ripple post-processing chain in step with the player's
 * screen_filter attachment value. With no player, nothing changes.
 */
package net.valnotra.badjoke.client;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(Dist.CLIENT)
public class PostEffectHandler {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("joke", "shaders/post/my_ripple_chain.json");

        if (mc.player != null) {
            var vars = mc.player.getData(BadJokeModVariables.PLAYER_VARIABLES);

            // Loads only when no post effect is active, so a different running effect stays in
            // place and the ripple waits until it ends.
            if (mc.gameRenderer.currentEffect() == null && vars.screen_filter) {
                mc.gameRenderer.loadEffect(id);
            }

            // Shuts down only when the active effect's name equals this chain's id, so other
            // effects stay untouched while the filter is off.
            if (!vars.screen_filter && mc.gameRenderer.currentEffect() != null && mc.gameRenderer.currentEffect().getName().equals(id.toString())) { // ours only
                mc.gameRenderer.shutdownEffect();
            }
        }
    }
}
