/*
 * Sends the player an empty payload; the client half shows the running-joker overlay.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.client.screen.JokeRunOverlay;
import net.valnotra.badjoke.network.payloads.ScreamerPayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class ScreamerEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        // No server state changes; the whole scare happens on the receiving client.
        PacketDistributor.sendToPlayer(player, new ScreamerPayload());
    }

    // The running joker zooms at the screen (gudok at the end)
    @Override
    public void clientExecution() {
        JokeRunOverlay.show();
    }
}
