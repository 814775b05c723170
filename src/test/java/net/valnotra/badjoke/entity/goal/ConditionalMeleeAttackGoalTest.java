package net.valnotra.badjoke.entity.goal;

import static net.valnotra.badjoke.HostFixture.*;
import static net.valnotra.badjoke.entity.EntitiesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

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
        assertEquals(0, damageOver(40));
        run("/joke event MobFaceEvent");
        assertEquals(2, damageOver(60));
    }
}
