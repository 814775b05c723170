/*
 * Sends an empty SmilePayload from the server to one player. On the client, clientExecution opens
 * the dialogue box with the text of the smile phrase. The payload is the only link between the two
 * halves.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.client.screen.DialogueBoxOverlay;
import net.valnotra.badjoke.network.payloads.SmilePayload;
import net.valnotra.badjoke.scare.Event;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class SmileEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new SmilePayload());
    }

    // The "smile" line typed in the dialogue box
    @Override
    public void clientExecution() {
        DialogueBoxOverlay.openText(PhonePhrases.smile.getPhrase().getString());
    }
}
