package net.valnotra.badjoke.item;

import static net.valnotra.badjoke.HostFixture.*;
import static net.valnotra.badjoke.entity.EntitiesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffects;
import net.valnotra.badjoke.entity.ScaryJokeEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// E8: guts feed and sicken, the spawn egg puts a ScaryJoke on the clicked block.
class ItemsTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void gutsFeedAndSicken() {
        run("/give joke:guts 10");
        player().getFoodData().setFoodLevel(0);
        for (int i = 0; i < 10; i++) run("use");
        assertEquals(10, player().getFoodData().getFoodLevel());
        assertTrue(player().getMainHandItem().isEmpty());
        // nausea (60%) and levitation (80%) each come at least once in 10 bites but for 1 time in 10^4
        assertEquals(200, player().getEffect(MobEffects.CONFUSION).getDuration());
        assertEquals(20, player().getEffect(MobEffects.LEVITATION).getDuration());
    }

    @Test
    void spawnEggPutsAScaryJokeOnTheClickedBlock() {
        run("/give joke:creeper_spawn_egg");
        assertTrue(run("use 0 63 3").contains("event: spawn joke:scare_joke"));
        ScaryJokeEntity joke = near(ScaryJokeEntity.class).get(0);
        assertEquals(3.5, joke.getZ());
        assertEquals(64, joke.getY());
        assertTrue(player().getMainHandItem().isEmpty());
    }
}
