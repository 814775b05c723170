/*
 * Switches the level-renderer effect on for the player and, through the server work queue, off
 * again 600 ticks later; the client half casts the level renderer to MixinTriggerAccess and hands
 * it the switch value from the payload.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.network.payloads.LevelRendererSwitchPayload;
import net.valnotra.badjoke.scare.Event;
import net.valnotra.badjoke.scare.MixinTriggerAccess;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class LevelRendererEvent implements Event {
    private static final int DURATION_TICKS = 600;

    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new LevelRendererSwitchPayload(true));
        // The lambda keeps the player reference, so the off payload reaches the same player 30
        // seconds later at 20 ticks per second.
        BadJokeMod.queueServerWork(DURATION_TICKS, () -> PacketDistributor.sendToPlayer(player, new LevelRendererSwitchPayload(false)));
    }

    // LevelRendererMixin draws entities at random scales while on
    public void clientExecution(boolean value) {
        ((MixinTriggerAccess) Minecraft.getInstance().levelRenderer).joke$action(value);
    }
}
