package net.valnotra.badjoke.scare.events;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.network.payloads.PlayerPayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(Dist.CLIENT)
public class PlayerEvent implements Event {
    private static final int DURATION_TICKS = 600;

    // Client: every player wears the joker's skin while true (AbstractClientPlayerMixin)
    public static volatile boolean isActive = false;

    // Server: players whose skins are swapped right now
    private static final Set<UUID> ACTIVE = ConcurrentHashMap.newKeySet();

    // The payload switches the skin on, and the same payload later switches it off
    @Override
    public void fire(ServerPlayer player) {
        // A player who is already swapped is ignored, because a second toggle payload would switch
        // the skin off early.
        if (!ACTIVE.add(player.getUUID())) return;
        PacketDistributor.sendToPlayer(player, new PlayerPayload());
        BadJokeMod.queueServerWork(DURATION_TICKS, () -> {
            // The player is removed first so they can be swapped again once this run ends.
            ACTIVE.remove(player.getUUID());
            PacketDistributor.sendToPlayer(player, new PlayerPayload());
        });
    }

    @Override
    public void clientExecution() {
        // A toggle, because on and off are the same payload. The client has to see them in pairs,
        // or the state inverts.
        isActive = !isActive;
    }

    // Leaving the world loses the payload that would switch the skin back: the next world starts without it
    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        isActive = false;
    }
}
