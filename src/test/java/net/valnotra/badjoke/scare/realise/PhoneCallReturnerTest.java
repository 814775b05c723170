package net.valnotra.badjoke.scare.realise;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.valnotra.badjoke.scare.PhonePhrases;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Trace;

// A call cut by leaving the world rings again at the next login
class PhoneCallReturnerTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void aCutCallRingsAgainAtTheNextLogin() {
        run("/give joke:phone");
        run("/joke event CallEvent rand3");
        // The call is cut 10 ticks in, before its 83-tick dialogue is sent.
        run("tick 10");
        // Leaving and rejoining rings the phone again with the same phrase.
        assertTrue(run("reload").contains("sound: joke:ring @"));
        assertEquals(PhonePhrases.rand3, vars().phrase);
        Host.tick(90);
        // Only the dialogue of the new ring is sent; the cut one is never sent.
        assertEquals(1, Trace.payloads.stream().filter("S->C joke:dialogue_box"::equals).count()); // the cut one is not sent
    }
}
