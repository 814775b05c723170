package net.valnotra.badjoke.event.entity;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.valnotra.badjoke.scare.realise.SleepRealisingTest;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Tiredness rises every 360 ticks; at 100 the world's blood moon counter rises; waking resets both
class SleepScaleTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void tiredPlayerRaisesTheBloodMoonAndSleepLowersIt() {
        // Starting at 99, one 360-tick step brings tiredness to exactly 100, the level that raises
        // the counter.
        vars().sleep_stamina = 99;
        run("tick 360");
        assertEquals(100, vars().sleep_stamina);
        assertEquals(1, worldVars().blood_moon);
        run("tick 360"); // counted once
        assertEquals(1, worldVars().blood_moon);
        // One full sleep resets tiredness and the blood moon counter together.
        SleepRealisingTest.sleepUntilMorning();
        assertEquals(0, vars().sleep_stamina);
        assertEquals(0, worldVars().blood_moon);
        SleepRealisingTest.sleepUntilMorning(); // a rested sleeper leaves the counter alone
        assertEquals(0, worldVars().blood_moon);
    }
}
