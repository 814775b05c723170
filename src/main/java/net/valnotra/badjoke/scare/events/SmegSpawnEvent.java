/*
 * Spawns a smeg entity 4 to 8 blocks from the player, then sends a payload whose client half plays
 * a sound for the local player only.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.payloads.SmegPayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class SmegSpawnEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        JokeSpawnerEvent.spawnNear(player, ModEntities.SMEG.get(), 4.0, 8.0);
        // The payload is sent whether or not spawnNear returned an entity.
        PacketDistributor.sendToPlayer(player, new SmegPayload());
    }

    @Override
    public void clientExecution() {
        Minecraft mc = Minecraft.getInstance();
        // Played on the client player, so only this player hears it, unlike the level-wide sound
        // in EpilepticSpawnEvent.
        mc.player.playSound(ModSounds.SMEG.get());
    }
}
