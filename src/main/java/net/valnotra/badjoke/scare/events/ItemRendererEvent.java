/*
 * Turns the item-renderer effect on for one player and schedules it off 600 ticks later, each time
 * by a payload carrying the switch value; the client half casts the item renderer to
 * MixinTriggerAccess and passes that value on.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.network.payloads.ItemRendererSwitchPayload;
import net.valnotra.badjoke.scare.Event;
import net.valnotra.badjoke.scare.MixinTriggerAccess;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class ItemRendererEvent implements Event {
    private static final int DURATION_TICKS = 600;

    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new ItemRendererSwitchPayload(true));
        // 600 ticks is 30 seconds at 20 ticks per second; the lambda keeps the player reference so
        // the off payload goes to the same player.
        BadJokeMod.queueServerWork(DURATION_TICKS, () -> PacketDistributor.sendToPlayer(player, new ItemRendererSwitchPayload(false)));
    }

    // ItemRendererMixin draws items at random scales while on
    public void clientExecution(boolean value) {
        ((MixinTriggerAccess) Minecraft.getInstance().getItemRenderer()).joke$action(value);
    }
}
