/*
 * Drives the per-player event scheduler by ticking the host and reading player variables:
 * amulet_counter counts events that ran, event_timer counts toward the next event and
 * personal_cooldown holds events back after one runs. Other tests cover how chances shift after
 * /joke event, the worn amulet's shield, the phone timer's random call and the clearing of an
 * unanswered phrase. Every test starts from reset() with the world's begin flag set.
 */
package net.valnotra.badjoke.scare;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

// The per-player scheduler, the amulet's shield, random calls, the phrase timeout
class EventSystemTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
        worldVars().begin = true;
    }

    @Test
    void afterBeginAnEventRunsAtItsIntervalAndTheTimerResets() {
        // Ticks one at a time, up to 15000 ticks, and stops at the first event, so the timer and
        // cooldown are read right after it ran.
        for (int i = 0; i <= 15000 && vars().amulet_counter == 0; i++) Host.tick(1);
        assertEquals(1, vars().amulet_counter); // one weighted event ran
        assertTrue(vars().event_timer <= 1, "timer " + vars().event_timer);
        assertTrue(vars().personal_cooldown >= 599, "cooldown " + vars().personal_cooldown);
    }

    @Test
    void rateZeroOrACooldownHoldsAnOverdueEvent() {
        // 20000 is well past the 15000 ticks the first test allows for an event, so an event is
        // overdue from the first tick.
        vars().event_timer = 20000;
        // With event_rate 0, one tick passes and the overdue event is held.
        worldVars().event_rate = 0;
        Host.tick(1);
        worldVars().event_rate = 1;
        // A cooldown of 2 holds the event for one more tick; it runs on the tick after that, which
        // brings amulet_counter to 1.
        vars().personal_cooldown = 2;
        Host.tick(1);
        assertEquals(0, vars().amulet_counter);
        Host.tick(2);
        assertEquals(1, vars().amulet_counter);
    }

    @Test
    void anEventResetsItsChanceAndRaisesTheOthers() {
        // Reads the bolt's chance first. ArmorBreakEvent resets its own chance to 0.3, and every
        // other chance rises by 0.025, capped at 1: for example, 0.99 becomes 1.0.
        float bolt = Events.LightingBoltEvent.getChance();
        run("/joke event ArmorBreakEvent");
        assertEquals(0.3f, Events.ArmorBreakEvent.getChance());
        assertEquals(Math.min(1f, bolt + 0.025f), Events.LightingBoltEvent.getChance(), 1e-6);
        assertEquals(0f, Events.VictimAttackEvent.getChance()); // chance 0 stays out of the draw
    }

    @Test
    void amuletBlocksRandomEventsAndEverySecondDirectOne() {
        run("/give joke:amulet");
        // Using the amulet puts it in the chest slot, where it is read below.
        run("use");
        ItemStack amulet = player().getItemBySlot(EquipmentSlot.CHEST);
        // A random /joke event while the amulet is worn plays only the amulet's sound.
        assertTrue(run("/joke event").contains("sound: joke:amulet_joke"));
        assertEquals(0, vars().amulet_counter); // nothing ran
        run("/joke event ArmorBreakEvent");
        run("/joke event ArmorBreakEvent");
        assertTrue(vars().break_event);
        vars().break_event = false;
        // This third direct event is shielded: the block sound plays, break_event stays false and
        // the amulet takes one point of damage.
        assertTrue(run("/joke event ArmorBreakEvent").contains("sound: minecraft:item.shield.block"));
        assertFalse(vars().break_event);
        assertEquals(1, amulet.getDamageValue());
        run("/joke event ArmorBreakEvent");
        assertTrue(vars().break_event);
    }

    @Test
    void withAPhoneItsTimerCallsARandomPhraseFittingTheReputation() {
        run("/give joke:phone");
        vars().reputation = 2.5f;
        int last = -1;
        // Loops while phone_timer keeps rising and stops on the first tick it does not rise, which
        // is when the call reset it; 40000 ticks is the upper limit.
        for (int i = 0; i < 40000 && vars().phone_timer > last; i++) {
            last = vars().phone_timer;
            Host.tick(1);
        }
        PhonePhrases called = vars().phrase;
        // At reputation 2.5, the call picked a random phrase with a speaker above 0.
        assertTrue(called.isRandom() && called.getSpeaker() > 0, called.name());
        assertTrue(vars().personal_cooldown >= 1799, "cooldown " + vars().personal_cooldown);
    }

    @Test
    void anUnansweredPhraseClearsAfter1200Ticks() {
        // event_rate 0 keeps scheduled events from changing the phrase while the test waits.
        worldVars().event_rate = 0;
        vars().phrase = PhonePhrases.rand3;
        // After 1200 ticks the phrase is still set; it clears on tick 1201.
        Host.tick(1200);
        assertEquals(PhonePhrases.rand3, vars().phrase);
        Host.tick(1);
        assertEquals(PhonePhrases.Empty, vars().phrase);
    }
}
