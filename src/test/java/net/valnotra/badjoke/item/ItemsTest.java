package net.valnotra.badjoke.item;

import static net.valnotra.badjoke.HostFixture.*;
import static net.valnotra.badjoke.entity.EntitiesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import net.valnotra.badjoke.entity.ScaryJokeEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Guts feed and sicken, the spawn egg puts a ScaryJoke on the clicked block.
class ItemsTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    // a full player can't eat them; made hungry, each bite feeds 1
    @Test
    void gutsFeedAndSicken() {
        run("/give joke:guts 10");
        // A full player cannot eat, so no effect is applied.
        assertFalse(run("use").contains("effect"));
        // Hunger at amplifier 255, then 100 ticks, drains the food bar to 0.
        run("/effect give @s minecraft:hunger 5 255");
        run("tick 100");
        assertEquals(0, player().getFoodData().getFoodLevel());
        StringBuilder out = new StringBuilder();
        // Ten bites at 1 each take the bar from 0 to 10 and use up the stack of 10.
        for (int i = 0; i < 10; i++) out.append(run("use"));
        assertEquals(10, player().getFoodData().getFoodLevel());
        assertTrue(player().getMainHandItem().isEmpty());
        // nausea (60%) and levitation (80%) each come at least once in 10 bites but for 1 time in 10^4
        assertTrue(out.toString().contains("effect: minecraft:nausea 200\n"), out::toString);
        // Missing it in all 10 bites: 0.2^10, about 1 in 10^7.
        assertTrue(out.toString().contains("effect: minecraft:levitation 20\n"), out::toString);
    }

    @Test
    void spawnEggPutsAScaryJokeOnTheClickedBlock() {
        run("/give joke:creeper_spawn_egg");
        // Clicking the top of the block at y 63 puts the mob at y 64, centred at z 3.5.
        assertTrue(run("use 0 63 3").contains("event: spawn joke:scare_joke"));
        ScaryJokeEntity joke = near(ScaryJokeEntity.class).get(0);
        assertEquals(3.5, joke.getZ());
        assertEquals(64, joke.getY());
        assertTrue(player().getMainHandItem().isEmpty());
    }
}
