/*
 * Spawns one kukold joker 4 to 8 blocks from the player through the shared spawnNear helper, with
 * no reputation check.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;

public class KukoldSpawnerEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        JokeSpawnerEvent.spawnNear(player, ModEntities.KUKOLD_JOKER.get(), 4.0, 8.0);
    }
}
