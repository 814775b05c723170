/*
 * Opens the guide through GuideEvent, then runs two fresh logins. With first_in_world forced back
 * to true, the guide reopens, and closing it with Escape sends guide_close, which clears the flag.
 * As a result, the following login shows no screen at all.
 */
package net.valnotra.badjoke.event.entity;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.valnotra.badjoke.client.GuideScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The guide opens at the first login and by GuideEvent; closing it clears first_in_world
class PlayerCommonEventsTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void guideOpensAtFirstLoginOnly() {
        run("/joke event GuideEvent");
        assertInstanceOf(GuideScreen.class, Minecraft.getInstance().screen);
        run("key ESCAPE");
        // The flag is set by hand so the next login counts as a first one, whatever the earlier
        // close did to it.
        vars().first_in_world = true;
        Minecraft.getInstance().level.disconnect();
        run("tick 1");
        run("login");
        assertInstanceOf(GuideScreen.class, Minecraft.getInstance().screen);
        assertTrue(run("key ESCAPE").contains("C->S joke:guide_close"));
        assertFalse(vars().first_in_world);
        Minecraft.getInstance().level.disconnect();
        run("tick 1");
        run("login");
        // With first_in_world now false, the login leaves no screen open.
        assertNull(Minecraft.getInstance().screen);
    }
}
