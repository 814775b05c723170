/*
 * Reuses the phone call event instead of having its own behaviour, passing the glitch phrase
 * through EventSystem.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.scare.Event;
import net.valnotra.badjoke.scare.EventSystem;
import net.valnotra.badjoke.scare.Events;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.server.level.ServerPlayer;

public class GlitchCallEvent implements Event {
    // A phone call with the glitched phrase
    @Override
    public void fire(ServerPlayer player) {
        // The extra argument is the phrase the call event receives; the player is forwarded
        // unchanged.
        EventSystem.runEvent(Events.CallEvent, player, PhonePhrases.glitch);
    }
}
