/*
 * Sends only this player a chat line shaped like an advancement announcement, led by their profile
 * name with a green bracketed title appended.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.scare.Event;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class AdvancementEvent implements Event {
    // A fake "has made the advancement" line (no advancement is granted)
    @Override
    public void fire(ServerPlayer player) {
        player.sendSystemMessage(Component.literal(player.getGameProfile().getName() + " has made the advancement ")
                .append(Component.literal("[Bad Joke]").withStyle(ChatFormatting.GREEN)));
    }
}
