package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.client.screen.DialogueBoxOverlay;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.Event;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.server.level.ServerPlayer;

public class SleepWaitEvent implements Event {
    // Arms the scare: SleepRealising sends SleepPayload when the player next wakes up
    @Override
    public void fire(ServerPlayer player) {
        // The flag lives in the player's attached variables, not in this event.
        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        vars.sleep_wait = true;
        // The sync follows the change so the player's copy holds the new flag.
        vars.syncPlayerVariables(player);
    }

    // After waking: the "sleep" line typed in the dialogue box
    @Override
    public void clientExecution() {
        // getString flattens the phrase component to plain text before it is typed out.
        DialogueBoxOverlay.openText(PhonePhrases.sleep.getPhrase().getString());
    }
}
