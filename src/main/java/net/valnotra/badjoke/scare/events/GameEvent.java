/*
 * Sends the player an empty payload; on the client, clientExecution launches the raycaster game.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.game.RaycasterApp;
import net.valnotra.badjoke.network.payloads.GamePayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class GameEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new GamePayload());
    }

    // Dolphin.exe; the result comes back as GameClosePayload
    @Override
    public void clientExecution() {
        RaycasterApp.launch();
    }
}
