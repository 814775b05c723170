/*
 * Exercises client overlays in a reset scene. Raising sleep_stamina starts the blood moon music
 * and a darkening full-screen fill. The inventory draws the reputation and sleep scales except for
 * creative players. Using the fake villager opens its GUI, plays a sound and a fading smile, then
 * closes it and spawns a ScaryJokeEntity aimed at the player.
 */
package net.valnotra.badjoke.client.screen;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.valnotra.badjoke.entity.FakeVillagerEntity;
import net.valnotra.badjoke.entity.ScaryJokeEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Trace;

// The bed overlay, the scales in the inventory and the fake villager's round trip.
class OverlaysTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void bedOverlayDarkensAndPlaysBloodMoonWhileTired() {
        vars().sleep_stamina = 100;
        // At 100 stamina the theme starts on the first tick; dropping it to 0 stops the theme
        // again.
        assertTrue(run("tick 1").contains("sound: joke:blood_moon_theme (client)"));
        boolean dark = false;
        for (int i = 0; i < 80 && !dark; i++) {
            Host.tick(1);
            // Looks for a black fill over the whole 427x240 scaled screen whose alpha byte is not
            // 00, so the loop stops once darkening has begun, or after 80 ticks.
            dark = Trace.drawn.stream().anyMatch(s -> s.matches("fill 0,0,427,240 #[0-9a-f]{2}000000") && !s.endsWith("#00000000"));
        }
        assertTrue(dark);
        vars().sleep_stamina = 0;
        assertTrue(run("tick 1").contains("sound stopped: joke:blood_moon_theme"));
    }

    @Test
    void inventoryShowsTheReputationScaleWithItsTooltip() {
        vars().reputation = 2;
        // Synced to the client so the scale shows reputation 2, which reads as Good in the
        // tooltip.
        vars().syncPlayerVariables(player());
        String out = run("key E");
        assertTrue(out.contains("blit joke:textures/screens/repmax_bg.png") && out.contains("blit joke:textures/screens/rep_cursor.png"), out);
        // The point 210,60 lies on the reputation scale, so clicking there brings up its tooltip.
        assertTrue(run("click 210 60").contains("tooltip: Reputation: Good"));
    }

    @Test
    void inventoryShowsTheSleepScale() {
        assertTrue(run("key E").contains("blit joke:textures/screens/bed.png"));
    }

    @Test
    void scalesAreHiddenFromCreativePlayers() {
        player().gameMode.changeGameModeForPlayer(GameType.CREATIVE);
        try {
            // Set directly so the survival InventoryScreen is shown even in creative.
            Minecraft.getInstance().setScreen(new InventoryScreen(Minecraft.getInstance().player)); // as in survival
            String out = run("tick 1");
            assertTrue(out.contains("screen: InventoryScreen") && !out.contains("repmax_bg") && !out.contains("screens/bed.png"), out);
        } finally {
            // Restored in finally so later tests start in survival even if an assertion fails.
            player().gameMode.changeGameModeForPlayer(GameType.SURVIVAL);
        }
    }

    // VillagerGUISenderPayload -> FakeVillagerOverlay -> FakeVillagerPayload -> FakeVillagerEntity.fire
    @Test
    void tradingWithTheFakeVillagerEndsInAScaryJoke() {
        run("/summon joke:fake_villager 2 64 0");
        // The far villager stays alive, which is why exactly one FakeVillagerEntity is expected at
        // the end.
        run("/summon joke:fake_villager 40 64 0"); // beyond the 16 blocks of the payoff
        String out = run("use joke:fake_villager");
        assertTrue(out.contains("S->C joke:villager_gui_sender") && Minecraft.getInstance().screen != null, out);
        assertTrue(run("tick 15").contains("sound: joke:gus (client)"));
        assertTrue(run("tick 15").contains("blit joke:textures/screens/smile.png"));
        // The shader color's alpha must be back at 1 after the faded smile, or everything drawn
        // later would be translucent.
        assertEquals(1f, RenderSystem.getShaderColor()[3]); // what is drawn after the fading smile is opaque
        out = run("tick 50");
        assertTrue(out.contains("C->S joke:fake_villager") && Minecraft.getInstance().screen == null, out);

        List<Entity> all = new ArrayList<>();
        player().level().getAllEntities().forEach(e -> { if (e.isAlive()) all.add(e); });
        assertEquals(1, all.stream().filter(e -> e instanceof FakeVillagerEntity).count());
        assertTrue(all.stream().anyMatch(e -> e instanceof ScaryJokeEntity joke && joke.getTarget() == player()));
    }
}
