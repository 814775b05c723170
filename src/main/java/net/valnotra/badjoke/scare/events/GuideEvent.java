/*
 * Sends the player an empty payload, and on the client replaces whatever screen is open with a
 * GuideScreen.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.client.GuideScreen;
import net.valnotra.badjoke.network.payloads.GuidePayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class GuideEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new GuidePayload());
    }

    @Override
    public void clientExecution() {
        // A new instance each run, so no screen state carries over between scares.
        Minecraft.getInstance().setScreen(new GuideScreen());
    }
}
