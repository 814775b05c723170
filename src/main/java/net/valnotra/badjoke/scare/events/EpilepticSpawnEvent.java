/*
 * Spawns one scare entity 4 to 8 blocks from the player and plays a sound at its position; a
 * player whose reputation is BAD gets the corrupted variant.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EpilepticSpawnEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        // Only BAD picks the corrupted type; every other reputation value gets the plain one.
        EntityType<? extends Entity> type = vars.defineReputation() == BadJokeModVariables.PlayerVariables.Reputation.BAD
                ? ModEntities.SCARE_JOKE_CORRUPTED.get()
                : ModEntities.SCARE_JOKE.get();

        Entity mob = JokeSpawnerEvent.spawnNear(player, type, 4.0, 8.0);
        // spawnNear returns null when the type could not create an entity, and then no sound
        // plays; the null player argument makes the sound play for every nearby listener, this
        // player included.
        if (mob != null) {
            player.level().playSound(null, mob.getX(), mob.getY(), mob.getZ(), ModSounds.EPILEPTIC, SoundSource.HOSTILE, 1F, 1F);
        }
    }
}
