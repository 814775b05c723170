/*
 * On server login, replays a phone call that was stored in the player's variables. If the saved
 * phrase is not Empty, the phrase is cleared and synced first, then passed to the call event.
 */
package net.valnotra.badjoke.scare.realise;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.EventSystem;
import net.valnotra.badjoke.scare.Events;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class PhoneCallReturner {

    @SubscribeEvent
    public static void onLoggedIn(
            PlayerEvent.PlayerLoggedInEvent event) {

        // Login events for non-server players are ignored, so the stored phrase is only read and
        // changed on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        if(vars.phrase != PhonePhrases.Empty) {
            // replay the call that was still pending when the player left
            PhonePhrases pending = vars.phrase;
            // Cleared and synced before the call runs, so a later login will not replay this same
            // phrase unless it is stored again.
            vars.phrase = PhonePhrases.Empty;
            vars.syncPlayerVariables(player);
            EventSystem.runEvent(Events.CallEvent, player, pending);
        }
    }
}
