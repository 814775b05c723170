/*
 * Plays the look-at handler against three mobs. The first is a Ballobik placed by the
 * BallobikSpawn event, behind the player. Turning to yaw 180 brings it into view, which sends the
 * screamer payload and removes it. Then a corrupted Ballobik and a ScaryJoke are put straight into
 * view, one after the other, and each must take the player as its target within one tick.
 */
package net.valnotra.badjoke.event.entity;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.Mob;
import net.valnotra.badjoke.entity.BallobikEntity;
import net.valnotra.badjoke.init.ModEntities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Looking at a Ballobik screams and removes it; a corrupted one and a ScaryJoke turn on the player
class LookAtEntityHandlerTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    /**
     * Places the mob at (0.5, 64, 4.5), four blocks along +Z, which is straight ahead of a player
     * looking along yaw 0. Its own yaw of 180 turns it back toward the player.
     */
    private static Mob spawnSouth(net.minecraft.world.entity.EntityType<? extends Mob> type) {
        Mob mob = type.create(player().level());
        mob.moveTo(0.5, 64, 4.5, 180, 0);
        player().serverLevel().addFreshEntity(mob);
        return mob;
    }

    @Test
    void lookingAtTheMobsTriggersThem() {
        run("/joke event BallobikSpawn");
        var ball = player().level().getEntitiesOfClass(BallobikEntity.class, player().getBoundingBox().inflate(2)).get(0);
        assertFalse(run("tick 1").contains("joke:screamer")); // behind the player: unseen
        run("look 180 0");
        assertTrue(run("tick 1").contains("payload: S->C joke:screamer"));
        assertTrue(ball.isRemoved());

        run("look 0 0");
        Mob corrupted = spawnSouth(ModEntities.BALLOBIK_CORRUPTED.get());
        run("tick 1");
        assertSame(player(), corrupted.getTarget());
        // The corrupted Ballobik is discarded so that only the ScaryJoke is in view for the next
        // check.
        corrupted.discard();
        Mob joke = spawnSouth(ModEntities.SCARE_JOKE.get());
        run("tick 1");
        assertSame(player(), joke.getTarget());
    }
}
