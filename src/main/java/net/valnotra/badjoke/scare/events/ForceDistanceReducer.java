/*
 * Has the server send the player an empty payload, and on the client sets the render distance
 * option to its minimum.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.network.payloads.ForceDistancePayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class ForceDistanceReducer implements Event {
    // Smallest render distance the game allows
    private static final int MIN_DISTANCE = 2;

    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new ForceDistancePayload());
    }

    @Override
    public void clientExecution() {
        Minecraft mc = Minecraft.getInstance();
        // This changes the option value itself, so the lowered distance stays after the scare;
        // nothing in this class restores it.
        mc.options.renderDistance().set(MIN_DISTANCE);
    }
}
