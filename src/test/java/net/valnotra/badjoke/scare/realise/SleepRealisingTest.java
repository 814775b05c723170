package net.valnotra.badjoke.scare.realise;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// SleepEvent arms sleep_wait; on waking the client gets SleepPayload, once
public class SleepRealisingTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    // a bed at night, slept in until morning; returns what the wake-up printed
    public static String sleepUntilMorning() {
        // Adds time up to day time 13000 (37000 mod 24000) from any start; the outer mod keeps the
        // step under a full day.
        run("/time add " + (37000 - player().level().getDayTime() % 24000) % 24000);
        run("/setblock 2 64 0 minecraft:red_bed");
        run("use 2 64 0");
        assertTrue(player().isSleeping());
        return run("tick 101");
    }

    @Test
    void wakingAfterSleepEventSendsSleepPayloadOnce() {
        run("/joke event SleepEvent");
        assertTrue(vars().sleep_wait);
        assertTrue(sleepUntilMorning().contains("payload: S->C joke:sleep"));
        assertFalse(vars().sleep_wait);
        // A second night must not send it again, since sleep_wait is cleared on waking.
        assertFalse(sleepUntilMorning().contains("joke:sleep\n"));
    }
}
