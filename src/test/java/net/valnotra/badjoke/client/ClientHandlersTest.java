/*
 * Drives two client handlers. A ScreenFilterPayload sent over the client connection switches the
 * ripple post-effect chain on and off on the next tick. CallEvent.setRing moves the phone item's
 * "ring" property from 0.0 to 1.0.
 */
package net.valnotra.badjoke.client;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.valnotra.badjoke.network.payloads.ScreenFilterPayload;
import net.valnotra.badjoke.scare.events.CallEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// PostEffectHandler (the screen filter) and ItemPredicate (the phone's ring property).
class ClientHandlersTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    private static void send(boolean filter) {
        // Wraps the payload in a serverbound packet on the client's own connection, so it follows
        // the same route as a real client message.
        Minecraft.getInstance().getConnection().getConnection().send(new ServerboundCustomPayloadPacket(new ScreenFilterPayload(filter)));
    }

    @Test
    void screenFilterLoadsThePostEffectAndShutsItDown() {
        send(true);
        assertTrue(run("tick 1").contains("post effect: joke:shaders/post/my_ripple_chain.json"));
        send(false);
        assertTrue(run("tick 1").contains("post effect off: joke:shaders/post/my_ripple_chain.json"));
    }

    @Test
    void ringingPhoneTurnsItsModelPropertyOn() {
        assertTrue(run("/give joke:phone").contains("item joke:phone minecraft:ring=0.0"));
        CallEvent.setRing(player(), true);
        // The change in the ring property only shows up in the item trace after a tick has passed.
        assertTrue(run("tick 1").contains("item joke:phone minecraft:ring=1.0"));
    }
}
