package net.valnotra.badjoke.item;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.valnotra.badjoke.scare.PhonePhrases;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The first use of the phone begins the joke with the first call
class PhoneItemTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void firstUseBeginsRingsAndCallsFirstCall() {
        run("/give joke:phone");
        // The first use rings, sets begin and queues the first call phrase.
        assertTrue(run("use").contains("sound: joke:ring @"));
        assertTrue(worldVars().begin);
        assertEquals(PhonePhrases.first_call, vars().phrase);
        // Within 100 ticks the dialogue box is sent to the client and drawn.
        String out = run("tick 100");
        assertTrue(out.contains("payload: S->C joke:dialogue_box\n"), out);
        assertTrue(out.contains("drawn: blit joke:textures/screens/dialogue_box.png"), out);
        assertFalse(run("use").contains("sound: joke:ring")); // only the first use calls
    }
}
