/*
 * Server-side wake-up handler. When the player's sleep_wait flag is set, it clears and syncs the
 * flag, then sends a sleep payload to that player's client. Each time the flag is set, it produces
 * one payload.
 */
package net.valnotra.badjoke.scare.realise;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.network.payloads.SleepPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class SleepRealising {
    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        // Client-side wake events are ignored, so the flag is only changed on the server.
        if (event.getEntity().level().isClientSide) return;

        Player player = event.getEntity();
        BadJokeModVariables.PlayerVariables playerVariables = player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        // A player who wakes without the flag set gets nothing.
        if(!playerVariables.sleep_wait) return;
        playerVariables.sleep_wait = false;
        // The cleared flag is synced before the payload is sent.
        playerVariables.syncPlayerVariables(player);

        if (player instanceof ServerPlayer serverPlayer) {
            PacketDistributor.sendToPlayer(serverPlayer, new SleepPayload());
        }
    }
}
