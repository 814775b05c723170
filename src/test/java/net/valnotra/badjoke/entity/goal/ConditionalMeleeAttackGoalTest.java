package net.valnotra.badjoke.entity.goal;

import static net.valnotra.badjoke.HostFixture.*;
import static net.valnotra.badjoke.entity.EntitiesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

// AnimalForceTargetMixin adds this goal to every animal: while MobFaceEvent is visible a cow goes for the player
// and hits it (2 damage: vanilla animals have no ATTACK_DAMAGE).
class ConditionalMeleeAttackGoalTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void cowHitsThePlayerOnlyWhileMobFaceIsVisible() {
        run("/summon minecraft:cow 4.5 64 0.5");
        // Without MobFaceEvent the cow never hits.
        assertEquals(0, damageOver(40));
        run("/joke event MobFaceEvent");
        assertEquals(2, damageOver(60));
    }

    @Test
    void inReachItHitsOncePerSecond() {
        // At 2.5 the cow is in reach from the start, unlike at 4.5 above.
        run("/summon minecraft:cow 2.5 64 0.5");
        run("/joke event MobFaceEvent");
        int hits = 0;
        for (int i = 0; i < 100; i++) {
            Host.tick(1);
            if (player().getHealth() < player().getMaxHealth()) hits++;
            player().setHealth(player().getMaxHealth());
        }
        // 100 ticks is 5 seconds, so one hit a second gives 5.
        assertEquals(5, hits);
    }
}
