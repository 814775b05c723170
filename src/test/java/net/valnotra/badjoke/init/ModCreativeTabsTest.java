/*
 * Switches to creative, opens the inventory with E, and checks that the Bad Joke tab is drawn. Its
 * drawn joke items must be exactly the phone followed by five items, in that order. Back in
 * survival, E must open the plain inventory screen.
 */
package net.valnotra.badjoke.init;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Trace;

// The mod's creative tab, registered by the host as NeoForge does, shows the phone and its items in creative.
class ModCreativeTabsTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void tabShowsThePhoneAndTheModsItems() {
        run("/gamemode creative");
        try {
            assertTrue(run("key E").contains("drawn: Bad Joke\n"));
            // The phone is drawn with its ring property at 0.0, and the list order is the order
            // the items were drawn.
            assertEquals(List.of("item joke:phone minecraft:ring=0.0", "item joke:guts", "item joke:hair", "item joke:mask", "item joke:amulet", "item joke:ex_torch"),
                    Trace.drawn.stream().filter(s -> s.startsWith("item joke:")).toList());
            run("key E");
        } finally {
            // Survival is restored whether or not the checks above pass.
            run("/gamemode survival");
        }
        run("key E");
        assertInstanceOf(InventoryScreen.class, Minecraft.getInstance().screen);
    }
}
