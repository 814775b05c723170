/*
 * Server side, fire only sends an empty BSODPayload to the one player. On the client,
 * clientExecution plays the BSOD sound and shows the overlay.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.client.screen.BSODOverlay;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.payloads.BSODPayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class BSODEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new BSODPayload());
    }

    @Override
    public void clientExecution() {
        // Relies on mc.player being present, so this must run only on a client that has a player
        // in a world.
        Minecraft mc = Minecraft.getInstance();

        mc.player.playSound(ModSounds.BSOD.get());
        BSODOverlay.show();
    }
}
