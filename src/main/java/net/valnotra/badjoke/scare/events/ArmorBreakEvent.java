/*
 * Arms the armor-break scare by setting the player's break_event flag and syncing the variables to
 * the client.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;

public class ArmorBreakEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        vars.break_event = true;
        vars.syncPlayerVariables(player);
        System.out.println("Break for player: " + vars.break_event);
    }
}
