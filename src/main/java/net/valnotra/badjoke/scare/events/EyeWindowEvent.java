/*
 * The server half only sends an empty payload to the player; clientExecution is the client half
 * and opens a random count of eye windows.
 */
package net.valnotra.badjoke.scare.events;

import java.util.concurrent.ThreadLocalRandom;

import net.valnotra.badjoke.network.payloads.EyeWindowPayload;
import net.valnotra.badjoke.scare.Event;
import net.valnotra.badjoke.winadditions.EyeWindow;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class EyeWindowEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new EyeWindowPayload());
    }

    // 1..32 eye windows
    @Override
    public void clientExecution() {
        // The upper bound of nextInt is exclusive, so 33 gives at most 32.
        EyeWindow.eyeStart(ThreadLocalRandom.current().nextInt(1, 33));
    }
}
