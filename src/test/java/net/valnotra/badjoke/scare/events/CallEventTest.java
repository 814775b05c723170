/*
 * Follows a phone call from server to client and back. CallEvent sets the ring flag in the phone
 * stack's custom data. After a delay the server sends dialogue_box, and the client types the
 * phrase into its box. Closing the box sends dialogue_box_server, which clears the player's phrase
 * and applies that phrase's outcome. Trace lists of sounds, payloads and draws are the evidence
 * checked.
 */
package net.valnotra.badjoke.scare.events;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.world.entity.Entity;
import net.valnotra.badjoke.entity.BallobikCorruptedEntity;
import net.valnotra.badjoke.entity.BallobikEntity;
import net.valnotra.badjoke.entity.SmegEntity;
import net.valnotra.badjoke.network.payloads.DialogueBoxClosePayload;
import net.valnotra.badjoke.scare.EventSystem;
import net.valnotra.badjoke.scare.Events;
import net.valnotra.badjoke.scare.PhonePhrases;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Trace;

// A phone call delivered, typed, hung up; and a call with no phrase
class CallEventTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
        // The call looks the phone up in the inventory; the random-call test shows that with no
        // phone the phrase stays Empty.
        run("/give joke:phone");
    }

    @Test
    void callRingsTypesThePhraseAndHangsUpBehindThePlayer() {
        assertTrue(run("/joke event CallEvent rand6").contains("sound: joke:ring @"));
        assertTrue(ring());
        // No box for 82 ticks after the event; the dialogue_box payload goes out on tick 83.
        assertFalse(run("tick 82").contains("dialogue_box"));
        assertTrue(run("tick 1").contains("payload: S->C joke:dialogue_box\n"));
        String out = run("tick 40");
        assertTrue(out.contains("drawn: blit joke:textures/screens/dialogue_box_j.png"), out); // the joker's box
        // The box draws each typed letter as a one-character string, so joining those draws gives
        // the typed text after 40 ticks.
        assertEquals("phrase.behind", Trace.drawn.stream().filter(s -> s.length() == 1).collect(Collectors.joining()));
        // Waits up to 100 ticks for the client's box to close and report back, which empties the
        // phrase.
        for (int i = 0; i < 100 && vars().phrase != PhonePhrases.Empty; i++) Host.tick(1);
        assertFalse(ring());
        // Exactly one close payload, so the hang-up was sent once.
        assertEquals(1, Trace.payloads.stream().filter("C->S joke:dialogue_box_server"::equals).count());
        assertTrue(Trace.sounds.stream().anyMatch(s -> s.startsWith("joke:ring_close")));
        Entity ballobik = spawned(BallobikEntity.class);
        assertEquals(player().getZ() - 1, ballobik.getZ(), 1e-6); // the player looks to +z
    }

    @Test
    void hangUpKillsForJokeAndSpawnsForWhereAreYouOnceAndSmeg() {
        // The joke phrase kills the player and sets reputation to -1.
        hangUp(PhonePhrases.joke);
        assertTrue(player().isDeadOrDying());
        assertEquals(-1f, vars().reputation);
        hangUp(PhonePhrases.where_are_you);
        // A second where_are_you hang-up adds nothing: only one corrupted ballobik is found within
        // 4 blocks.
        hangUp(PhonePhrases.where_are_you);
        assertEquals(1, player().serverLevel().getEntitiesOfClass(BallobikCorruptedEntity.class, player().getBoundingBox().inflate(4)).size());
        hangUp(PhonePhrases.r_32321);
        // spawned fails the test if no smeg is within 16 blocks.
        spawned(SmegEntity.class);
    }

    @Test
    void callWithoutPhraseShowsExactlyOneDialogue() {
        run("/joke event CallEvent");
        Host.tick(90);
        // Without a named phrase the call picks a random one, and it still rings and sends the box
        // only once.
        assertTrue(vars().phrase.isRandom());
        assertEquals(1, Trace.payloads.stream().filter("S->C joke:dialogue_box"::equals).count());
        assertEquals(1, Trace.sounds.stream().filter(s -> s.startsWith("joke:ring @")).count());
        assertTrue(Trace.drawn.stream().anyMatch(s -> s.startsWith("blit joke:textures/screens/dialogue_box")));
    }

    // What /joke event and the scheduler run when their weighted pick is CallEvent; no phone, no call
    @Test
    void randomlyPickedCallEventCallsARandomPhrase() {
        // Calls the event directly, the way a weighted pick would, without the command.
        EventSystem.runEvent(Events.CallEvent, player());
        assertTrue(vars().phrase.isRandom());
        assertTrue(ring());
        assertTrue(run("tick 83").contains("payload: S->C joke:dialogue_box\n"));
        hangUp(vars().phrase);
        // With the inventory emptied there is no phone, so the second call leaves the phrase
        // Empty, as hangUp left it.
        player().getInventory().clearContent();
        EventSystem.runEvent(Events.CallEvent, player());
        assertEquals(PhonePhrases.Empty, vars().phrase);
    }

    @Test
    void glitchCallEventCallsTheGlitchedPhrase() {
        run("/joke event GlitchCallEvent");
        assertEquals(PhonePhrases.glitch, vars().phrase);
        // The glitched phrase makes the client play glitch_joke within 100 ticks.
        assertTrue(run("tick 100").contains("sound: joke:glitch_joke (client)"));
    }

    private static boolean ring() {
        // Reads the ring flag from the phone's custom data, so a phone must be in the inventory.
        return CallEvent.findPhoneInInventory(player()).get(DataComponents.CUSTOM_DATA).copyTag().getBoolean("ring");
    }

    // the client's box closes: what DialogueBoxOverlay sends
    private static void hangUp(PhonePhrases phrase) {
        // Sets the server's phrase first so the close has a call to end. The check after send
        // shows the close was handled before send returned.
        vars().phrase = phrase;
        Minecraft.getInstance().getConnection().getConnection().send(new ServerboundCustomPayloadPacket(new DialogueBoxClosePayload(phrase)));
        assertEquals(PhonePhrases.Empty, vars().phrase);
    }

    private static <T extends Entity> T spawned(Class<T> type) {
        // get(0) throws when nothing of that type spawned, which fails the test.
        return player().serverLevel().getEntitiesOfClass(type, player().getBoundingBox().inflate(16)).get(0);
    }
}
