/*
 * Runs /joke subcommands as the player and checks their output or the variables they change. It
 * covers the reputation range names, the debug dump of player and world variables, and weighted or
 * named events. It checks refusals of unknown events or phrases, and that the config screen's Done
 * stores the typed rate. A guest who is not an operator must leave the world settings alone. Tests
 * that change shared values restore them in finally.
 */
package net.valnotra.badjoke.event.command;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.server.level.ServerPlayer;
import net.valnotra.badjoke.client.screen.ConfigScreen;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.valnotra.badjoke.scare.Events;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

// The /joke command, typed as the player.
class JokeCommandTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void reputationAnswersByRange() {
        float old = vars().reputation;
        try {
            vars().reputation = 0;
            // Each of the three values 0, 2 and -0.5 falls in a different named range.
            assertTrue(run("/joke reputation").contains("Your reputation: Normal"));
            vars().reputation = 2;
            assertTrue(run("/joke reputation").contains("Your reputation: Good"));
            vars().reputation = -0.5f;
            assertTrue(run("/joke reputation").contains("Your reputation: Bad"));
        } finally {
            vars().reputation = old;
        }
    }

    @Test
    void debugListsPlayerAndWorldVariables() {
        String out = run("/joke debug");
        assertTrue(out.contains("[Debug Variables]"), out);
        assertTrue(out.contains("Event Timer: "), out);
        assertTrue(out.contains("OldPos: BlockPos{x=0, y=0, z=0}"), out);
        assertTrue(out.contains("[World Variables]"), out);
        assertTrue(out.contains("Begin: "), out);
    }

    @Test
    void eventWithoutNameRunsOneWeightedEvent() {
        int before = vars().amulet_counter;
        run("/joke event");
        // The test relies on /joke event raising amulet_counter by exactly one, whichever event is
        // drawn.
        assertEquals(before + 1, vars().amulet_counter);
    }

    @Test
    void eventByNameRunsItAndUnknownNameIsRefused() {
        vars().break_event = false;
        run("/joke event ArmorBreakEvent");
        // The event's effect is read back through the debug line that prints break_event.
        assertTrue(run("/joke debug").contains("Break Event: true"));
        assertTrue(run("/joke event Nope").contains("No such event: Nope"));
        // The name typed after "event" is the name of an Events enum constant.
        assertNotNull(Events.valueOf("ArmorBreakEvent"));
    }

    @Test
    void callEventTakesAKnownPhraseOnly() {
        // Each argument is checked on its own, and the reply names whichever argument is wrong.
        assertTrue(run("/joke event CallEvent nope").contains("No such phrase: nope"));
        assertTrue(run("/joke event Nope first_call").contains("No such event: Nope"));
    }

    @Test
    void configDoneStoresWhatWasTyped() {
        float old = worldVars().event_rate;
        try {
            worldVars().event_rate = 0.05f;
            worldVars().syncData(player().level());
            String out = run("/joke config");
            assertInstanceOf(ConfigScreen.class, Minecraft.getInstance().screen, out);
            // The box shows the rate as a percentage, so 0.05 reads as "5" and one backspace
            // empties it.
            run("key BACKSPACE");
            clickDone();
            assertNull(Minecraft.getInstance().screen);
            assertEquals(0.05f, worldVars().event_rate, 1e-6); // left empty, the old rate stays

            run("/joke config");
            run("key BACKSPACE");
            // The x is rejected, so the box holds "250", and 250 percent is stored as 2.5.
            run("type 25x0"); // the box takes digits only
            out = clickDone();
            assertTrue(out.contains("C->S joke:event_rate"), out);
            assertEquals(2.5f, worldVars().event_rate, 1e-6);
        } finally {
            worldVars().event_rate = old;
        }
    }

    @Test
    void configFromAGuestWhoIsNoOperatorLeavesTheWorldSettings() {
        // A fresh ServerPlayer with a random UUID has no operator rights.
        ServerPlayer guest = new ServerPlayer(World.server, player().serverLevel(), new GameProfile(UUID.randomUUID(), "Guest"));
        var owner = NetworkRegistry.serverPlayer;
        // Payloads the screen sends are handled as if they came from the guest, until finally puts
        // the owner back.
        NetworkRegistry.serverPlayer = () -> guest; // what the screen sends comes from a guest of the world
        try {
            run("/joke config");
            run("key BACKSPACE"); // rate 10 %
            // After the first click turns safe mode on, the first widget still labelled OFF is the
            // screamer toggle.
            click("OFF"); // safe mode on
            click("OFF"); // screamers on
            assertTrue(click("Done").contains("C->S joke:event_rate"));
            // The rate payload reaches the server, yet the rate stays 1 and both modes stay off.
            assertEquals(1f, worldVars().event_rate, 1e-6);
            assertFalse(worldVars().safe_mode || worldVars().screamer_mode);
        } finally {
            NetworkRegistry.serverPlayer = owner;
        }
    }

    private static String clickDone() {
        return click("Done");
    }

    // the first widget of the open screen with that label
    private static String click(String label) {
        // Picks the first rendered widget whose text equals the label exactly and clicks 5 pixels
        // inside its top-left corner. If no widget matches, orElseThrow throws.
        AbstractWidget w = Minecraft.getInstance().screen.renderables.stream()
                .filter(r -> r instanceof AbstractWidget a && a.getMessage().getString().equals(label))
                .map(r -> (AbstractWidget) r).findFirst().orElseThrow();
        return run("click " + (w.getX() + 5) + " " + (w.getY() + 5));
    }
}
