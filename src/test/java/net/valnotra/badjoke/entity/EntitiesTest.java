package net.valnotra.badjoke.entity;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

// The other mobs, summoned in the host, with their attributes and goals.
public class EntitiesTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    /**
     * This looks 64 blocks each way from the player's bounding box.
     */
    public static <T extends Entity> List<T> near(Class<T> cls) {
        return player().serverLevel().getEntitiesOfClass(cls, player().getBoundingBox().inflate(64));
    }

    // /summon typed in the host; returns the mob it made
    public static <T extends Entity> T summon(Class<T> cls, String id, double x, double z) {
        run("/summon joke:" + id + " " + x + " 64 " + z);
        // The highest id is the newest, so this returns the mob just summoned even if others of
        // its class exist.
        return near(cls).stream().max(Comparator.comparingInt(Entity::getId)).orElseThrow();
    }

    // ticks n times, healing the player before each; returns the biggest hit it took
    public static float damageOver(int n) {
        float most = 0;
        // Healing before each tick makes each reading one tick's damage, not a running total.
        player().setHealth(player().getMaxHealth());
        for (int i = 0; i < n; i++) {
            Host.tick(1);
            most = Math.max(most, player().getMaxHealth() - player().getHealth());
            player().setHealth(player().getMaxHealth());
        }
        return most;
    }

    @Test
    void scaryJokesAttackOnceTheyHaveATarget() {
        ScaryJokeEntity joke = summon(ScaryJokeEntity.class, "scare_joke", 2.5, 0.5);
        ScaryJokeCorruptedEntity corrupted = summon(ScaryJokeCorruptedEntity.class, "scare_joke_corrupted", -1.5, 0.5);
        player().teleportTo(0.5, 100, 0.5); // out of reach, looking over them: LookAtEntityHandler gives them no target while they wander
        // With the player at y 100, mobs next to it at y 64 deal nothing.
        assertEquals(0, damageOver(60));
        player().teleportTo(0.5, 64, 0.5);
        corrupted.discard(); // it could wander into the player's sight and be given the player too
        joke.setTarget(player()); // as LookAtEntityHandler does when the player looks at it
        // 4 is the joke's largest single hit, not the total over 60 ticks.
        assertEquals(4, damageOver(60));
        joke.discard();
        corrupted = summon(ScaryJokeCorruptedEntity.class, "scare_joke_corrupted", -1.5, 0.5);
        corrupted.setTarget(player());
        // The corrupted joke hits harder, at 7 a hit.
        assertEquals(7, damageOver(60));
        assertEquals(30, corrupted.getMaxHealth());
    }

    @Test
    void ballobikStaresAndTheCorruptedOneHuntsOnceWatched() {
        // out of the player's sight (it looks south): once looked at, LookAtEntityHandler takes over
        BallobikEntity ballobik = summon(BallobikEntity.class, "ballobik", 2.5, -1.5);
        BallobikCorruptedEntity corrupted = summon(BallobikCorruptedEntity.class, "ballobik_corrupted", -2.5, 0.5);
        // Until it is watched, the corrupted one leaves the player alone.
        assertEquals(0, damageOver(40));
        assertEquals(-1.5, ballobik.getZ(), 1e-9);
        // The head yaw must be within 1 degree of 45.
        assertEquals(45, ballobik.yHeadRot, 1); // staring at the player's back
        corrupted.setWatched(true); // LookAtEntityHandler
        // Once watched, it takes the player as target and hits for 5.
        assertEquals(5, damageOver(40));
        assertSame(player(), corrupted.getTarget());
    }

    @Test
    void otherMobsSpawnWithAttributesAndRunTheirGoals() {
        Mob boss = summon(BossEntity.class, "boss", 3.5, 0.5);
        // The boss finds the player without any setTarget call.
        assertEquals(12, damageOver(100)); // hunts the player on its own
        boss.discard();
        Mob spark = summon(SparkEntity.class, "spark", 3.5, 0.5);
        assertEquals(2, damageOver(100));
        spark.discard();

        Mob smeg = summon(SmegEntity.class, "smeg", 10.5, 10.5);
        Mob villager = summon(FakeVillagerEntity.class, "fake_villager", -10.5, 10.5);
        Mob original = summon(JokerEntity.class, "original_joker", 8.5, -8.5);
        Mob kukold = summon(JokerEntity.class, "kukold_joker", -8.5, -8.5);
        // 400 ticks, 20 seconds, gives time to wander and follow.
        run("tick 400");
        assertNotEquals(10.5, smeg.getX()); // they wander
        assertNotEquals(-10.5, villager.getX());
        // A squared distance under 16 means within 4 blocks.
        assertTrue(original.distanceToSqr(player()) < 16 && kukold.distanceToSqr(player()) < 16); // they follow

        // It starts 16 blocks away and has 60 ticks to reach the player.
        Mob victim = summon(VictimEntity.class, "victim", 16.5, 0.5);
        String out = run("tick 60"); // walks up to the player: VictimAttackEvent
        assertTrue(out.contains("payload: S->C joke:close_window") && out.contains("event: disconnect"), out);
        // The victim is removed after it reaches the player.
        assertTrue(victim.isRemoved());
    }
}
