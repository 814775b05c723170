package net.valnotra.badjoke.scare.events;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.network.payloads.RainPayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(Dist.CLIENT)
public class RainEvent implements Event {
    private static final int DURATION_TICKS = 600;

    // Server: players who see the fake rain right now
    private static final Set<UUID> ACTIVE = ConcurrentHashMap.newKeySet();

    // Client: the rain level before the fake rain, -1 when none is shown
    private static float savedRain = -1f;

    // The payload starts the rain on the client only, and the same payload later stops it
    @Override
    public void fire(ServerPlayer player) {
        // A player who already has the fake rain is ignored, because a second payload would stop
        // it early.
        if (!ACTIVE.add(player.getUUID())) return;
        PacketDistributor.sendToPlayer(player, new RainPayload());
        BadJokeMod.queueServerWork(DURATION_TICKS, () -> {
            // The player is removed first so the rain can be started again once this run ends.
            ACTIVE.remove(player.getUUID());
            PacketDistributor.sendToPlayer(player, new RainPayload());
        });
    }

    @Override
    public void clientExecution() {
        Minecraft mc = Minecraft.getInstance();
        // Outside a world the payload is dropped and savedRain stays as it was.
        if (mc.level == null) return;

        // A negative savedRain means no fake rain is shown, so this payload starts it.
        if (savedRain < 0f) {
            // A partial tick of 1.0 reads the current rain level, and that level is restored
            // later.
            savedRain = mc.level.getRainLevel(1.0f);
            mc.level.setRainLevel(1.0f);
        } else {
            // This restores the level saved at the start, which is not necessarily clear weather.
            mc.level.setRainLevel(savedRain);
            savedRain = -1f;
        }
    }

    // Leaving the world loses the stop payload and the level with the fake rain: the next payload starts it again
    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        savedRain = -1f;
    }
}
