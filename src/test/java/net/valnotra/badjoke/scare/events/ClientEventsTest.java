package net.valnotra.badjoke.scare.events;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.valnotra.badjoke.scare.PhonePhrases;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Trace;

// The server sends the scare's payload and the client does what its class is written to do.
class ClientEventsTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    // the dialogue box draws one string per typed letter
    private static String typed() {
        return Trace.drawn.stream().filter(s -> s.length() == 1).collect(Collectors.joining());
    }

    @Test
    void forceDistanceSetsTheSmallestRenderDistance() {
        var option = Minecraft.getInstance().options.renderDistance();
        // Set to 12 so the drop to the minimum is visible; the finally block puts it back for the
        // tests that follow.
        option.set(12);
        try {
            String out = run("/joke event ForceDistanceReducer");
            // 2 is the smallest render distance the option accepts.
            assertTrue(out.contains("S->C joke:force_distance") && out.contains("option options.renderDistance = 2"), out);
        } finally {
            option.set(12);
        }
    }

    // the stand-in's window has no native handle, so nothing is iconified (and GLFW is never called)
    @Test
    void minimizeLeavesAWindowWithoutHandleAlone() {
        String out = run("/joke event MinimizeWindowEvent");
        assertTrue(out.contains("S->C joke:minimize_window") && !out.contains("error"), out);
    }

    @Test
    void screamerRunsTheJokerAtTheScreenThenGudok() {
        // The run sheet is drawn at once, gudok plays 72 ticks later, and by tick 100 the sheet is
        // gone.
        assertTrue(run("/joke event ScreamerEvent").contains("blit joke:textures/screens/run_sheet.png"));
        assertTrue(run("tick 72").contains("sound: joke:gudok (client)"));
        assertFalse(run("tick 28").contains("run_sheet.png"));
    }

    // While on, each entity is drawn at random scales, new ones each frame
    @Test
    void levelRendererScalesEntitiesAtRandomWhileOn() {
        run("/summon joke:smeg 3 64 3");
        // Unit scale before the event, so the change below is caused by it.
        assertTrue(run("tick 1").contains("entity joke:smeg scale 1.0,1.0,1.0"));
        run("/joke event LevelRenderer");
        String first = run("tick 1"), second = run("tick 1");
        assertTrue(first.contains("entity joke:smeg scale") && !first.contains("entity joke:smeg scale 1.0,1.0,1.0"), first);
        assertFalse(first.contains("rest of the level scale"), first); // the scale stays with the entity
        // Two frames in a row must differ, so the scales are drawn anew each frame.
        assertNotEquals(first.lines().filter(l -> l.contains("entity joke:smeg")).toList(), second.lines().filter(l -> l.contains("entity joke:smeg")).toList());
        // The effect is over within 601 ticks and entities return to unit scale.
        run("tick 600");
        assertTrue(run("tick 1").contains("entity joke:smeg scale 1.0,1.0,1.0"));
    }

    @Test
    void smileTypesItsPhraseInTheDialogueBox() {
        assertTrue(run("/joke event SmileEvent").contains("blit joke:textures/screens/dialogue_box"));
        run("tick 40");
        assertEquals(PhonePhrases.smile.getPhrase().getString(), typed());
    }

    // not Windows: no native message box, nothing else happens on the client
    @Test
    void windowsMessageDoesNothingOffWindows() {
        String out = run("/joke event WindowsMessage");
        // Besides the payload nothing is logged, neither an event nor a sound.
        assertTrue(out.contains("S->C joke:windows_message") && !out.contains("event:") && !out.contains("sound:"), out);
    }

    @Test
    void winToastPlaysItsSoundEverywhere() {
        String out = run("/joke event WinToast");
        assertTrue(out.contains("S->C joke:win_toast") && out.contains("sound: joke:discord (client)"), out);
    }

    @Test
    void rainFallsOnTheClientOnceUntilItStops() {
        String out = run("/joke event Rain");
        assertTrue(out.contains("S->C joke:rain") && out.contains("rain level 1.0"), out);
        // The rain is set only in the client's level.
        assertEquals(0f, player().level().getRainLevel(1f)); // the server's weather is not touched
        // A second Rain is not sent while this player's rain is still falling.
        assertFalse(run("/joke event Rain").contains("S->C joke:rain")); // already raining for this player
        // The rain stops after 600 ticks.
        assertTrue(run("tick 600").contains("rain level 0.0"));
    }

    @Test
    void rainLeftOnByQuittingStartsAgainInTheNextWorld() {
        run("/joke event Rain");
        run("key ESCAPE");
        run("click 213 195"); // Save and Quit to Title: the stop payload never arrives
        run("login");
        // This is past the 600 ticks, yet the rain flag left from the old world must not block a
        // new Rain.
        run("tick 600");
        String out = run("/joke event Rain");
        assertTrue(out.contains("rain level 1.0"), out);
    }

    @Test
    void ipRevealTypesThisMachinesAddress() {
        assertTrue(run("/joke event IpReveal").contains("sound: joke:ip (client)"));
        run("tick 45");
        // The typed letters must spell the address that localAddress() returns.
        assertEquals(IpRevealEvent.localAddress(), typed());
    }

    @Test
    void bsodCoversTheScreenForSevenSeconds() {
        String out = run("/joke event BSODEvent");
        // The fill covers the whole 427 by 240 screen.
        assertTrue(out.contains("sound: joke:bsod (client)") && out.contains("fill 0,0,427,240 #ff0078d7")
                && out.contains("Stop code: CRITICAL_PROCESS_DIED"), out);
        // After 139 ticks the screen reads 100%; on tick 140, seven seconds at 20 ticks a second,
        // it is gone.
        assertTrue(run("tick 139").contains("100% complete"));
        assertFalse(run("tick 1").contains("CRITICAL_PROCESS_DIED"));
    }
}
