/*
 * On login, sends a GuidePayload to the player when their first_in_world variable is set.
 */
package net.valnotra.badjoke.event.entity;

import net.valnotra.badjoke.network.payloads.GuidePayload;
import net.valnotra.badjoke.util.Misc;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class PlayerCommonEvents {

    @SubscribeEvent
    public static void onFirstLogIn(PlayerEvent.PlayerLoggedInEvent event) {
        // PlayerLoggedInEvent is fired on the server, which is why the entity can be cast to
        // ServerPlayer. first_in_world is only read here, never changed.
        if (Misc.getVars(event.getEntity()).first_in_world) {
            PacketDistributor.sendToPlayer((ServerPlayer) event.getEntity(), new GuidePayload());
        }
    }
}
