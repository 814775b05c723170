/*
 * Checks the Joker's following, chat lines and cloning. The first clone appears within about 100
 * ticks, each clone makes its own first clone sooner, and cloning stops at fifty per player. The
 * static LIMITER map is cleared by reflection before each test, because its per-player counts
 * survive reset.
 */
package net.valnotra.badjoke.entity;

import static net.valnotra.badjoke.HostFixture.*;
import static net.valnotra.badjoke.entity.EntitiesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The Joker follows the nearest player, chats jOkE lines and clones itself.
class JokerEntityTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
        clones(JokerEntity.class).clear();
    }

    // the clones counted per player
    static Map<?, ?> clones(Class<?> cls) throws ReflectiveOperationException {
        // LIMITER is read by its declared name with access forced open, and the corrupted Joker's
        // test reuses this for its own class.
        Field f = cls.getDeclaredField("LIMITER");
        f.setAccessible(true);
        return (Map<?, ?>) f.get(null);
    }

    @Test
    void followsChatsAndClones() {
        JokerEntity joker = summon(JokerEntity.class, "joker", 8.5, 0.5);
        String out = run("tick 121");
        assertTrue(out.contains("chat: <jOkE> "), out);
        assertTrue(out.contains("event: spawn joke:joker"), out);
        assertEquals(2, near(JokerEntity.class).size());
        assertTrue(joker.distanceToSqr(player()) < 9);
    }

    @Test
    void eachGenerationClonesSooner() {
        summon(JokerEntity.class, "joker", 8.5, 0.5);
        run("tick 101");
        assertEquals(2, near(JokerEntity.class).size());
        run("tick 90"); // the clone's first clone, 10 ticks before the first joker's second
        assertEquals(3, near(JokerEntity.class).size());
    }

    @Test
    void clonesStopAtFiftyPerPlayerUntilSomeLeave() {
        summon(JokerEntity.class, "joker", 2.5, 0.5);
        run("tick 700");
        // 51 is the summoned Joker plus fifty clones; 700 ticks lets the growing population reach
        // the cap.
        assertEquals(51, near(JokerEntity.class).size());
        // The first Joker is kept; cloning resumes only if discarding the rest releases their
        // places in the limit.
        near(JokerEntity.class).stream().skip(1).forEach(Entity::discard); // despawned, not killed
        run("tick 101");
        assertTrue(near(JokerEntity.class).size() > 1);
    }
}
