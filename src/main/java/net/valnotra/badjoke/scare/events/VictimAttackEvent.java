/*
 * Records `VictimAttackEvent` as the player's current event along with their block position, and
 * syncs those variables to the client. It then saves the level and sends a `CloseWindowPayload`.
 * `clientExecution` runs on the client and disconnects it from its level.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.network.payloads.CloseWindowPayload;
import net.valnotra.badjoke.scare.Event;
import net.valnotra.badjoke.scare.Events;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class VictimAttackEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        var vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        vars.cur_event = Events.VictimAttackEvent;
        vars.oldPos = player.blockPosition();
        vars.syncPlayerVariables(player);
        // The save uses no progress listener and flushes, and it runs before the close-window
        // payload is sent.
        if (player.level() instanceof ServerLevel serverLevel)
            serverLevel.save(null, true, false);

        PacketDistributor.sendToPlayer(player, new CloseWindowPayload());
    }

    @Override
    public void clientExecution() {
        Minecraft.getInstance().level.disconnect();
    }
}
