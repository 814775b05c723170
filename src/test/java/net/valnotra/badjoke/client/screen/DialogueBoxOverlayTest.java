/*
 * Sends a DialogueBoxTextPayload with markup to the player and ticks until five letters have been
 * drawn. Then checks the typed text, the typing speed, the voice sounds and the moment the box
 * reports back to the server.
 */
package net.valnotra.badjoke.client.screen;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;
import net.neoforged.neoforge.network.PacketDistributor;
import net.valnotra.badjoke.network.payloads.DialogueBoxTextPayload;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Trace;

// Free text typed in the dialogue box, with its markup ($5 slow, $m mute, $r reset)
class DialogueBoxOverlayTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
        run("/give joke:phone");
    }

    @Test
    void freeTextIsTypedWithItsMarkupThenTheBoxCloses() {
        // The letters a and b are typed slowly and voiced, c and d are mute, and after $r the
        // letter e is typed normally and voiced again; that gives 3 voice sounds.
        PacketDistributor.sendToPlayer(player(), new DialogueBoxTextPayload("$5ab$mcd$re"));
        int ticks = 0;
        // The 100-tick cap keeps the loop from hanging if typing stalls; the equality check below
        // then fails.
        while (typed().length() < 5 && ticks < 100) {
            Host.tick(1);
            ticks++;
        }
        assertEquals("abcde", typed());
        assertTrue(ticks >= 28, "typed in " + ticks); // four letters 5 ticks apart, the last 2
        assertEquals(3, Trace.sounds.stream().filter(s -> s.contains("voice")).count()); // c and d are mute
        // The box closes and messages the server between 30 and 40 ticks after the last letter.
        Host.tick(30);
        assertFalse(Trace.payloads.contains("C->S joke:dialogue_box_server"));
        Host.tick(10);
        assertTrue(Trace.payloads.contains("C->S joke:dialogue_box_server"));
    }

    private static String typed() {
        // Only single-character draws count as typed letters, so longer strings drawn in the same
        // frames are ignored.
        return Trace.drawn.stream().filter(s -> s.length() == 1).collect(Collectors.joining());
    }
}
