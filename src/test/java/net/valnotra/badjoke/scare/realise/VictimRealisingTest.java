/*
 * Runs the whole victim sequence as one test through the fixture's text commands. The attack event
 * ends the session, and login lands in joke:empty, where breaking and placing fail. Walking then
 * moves vars().step_counter until the player is back in the overworld, where placing works.
 */
package net.valnotra.badjoke.scare.realise;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

// The victim's attack disconnects; the next login is in joke:empty, where nothing can be built and 32 steps lead home
class VictimRealisingTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void attackSendsThePlayerIntoTheEmptyUntil32StepsHome() {
        // Standing at x 5.5, z 7.5 puts the player in block column 5,7, which both dimension trace
        // lines below must repeat.
        run("/tp 5.5 64 7.5");
        String out = run("/joke event VictimAttackEvent");
        assertTrue(out.contains("payload: S->C joke:close_window") && out.contains("event: disconnect"), out);
        assertNull(Minecraft.getInstance().player);
        assertTrue(run("/joke debug").contains("Not in a world"));

        out = run("login");
        assertTrue(out.contains("event: dimension joke:empty @5,1,7"), out);
        assertEquals(World.EMPTY, player().level().dimension());
        assertEquals(World.EMPTY, Minecraft.getInstance().level.dimension());

        run("/setblock 5 1 10 minecraft:stone");
        run("break 5 1 10"); // nothing breaks...
        assertTrue(player().level().getBlockState(new BlockPos(5, 1, 10)).is(Blocks.STONE));
        run("/give minecraft:stone");
        run("use 5 0 9"); // ...and nothing is placed
        assertTrue(player().level().getBlockState(new BlockPos(5, 1, 9)).isAir());

        out = run("walk 100"); // each step sends footprints
        assertTrue(out.contains("payload: S->C joke:step") && out.contains("event: particle joke:forward_step"), out);
        assertEquals(10, vars().step_counter);
        run("tick 45"); // standing still takes steps back
        assertEquals(5, vars().step_counter);
        // At the rate the first walk showed (100 walked gave 10 steps), 260 lifts the counter from
        // 5 to 31, one short of 32, so the player stays in joke:empty until the next 10.
        run("walk 260");
        assertEquals(World.EMPTY, player().level().dimension());
        out = run("walk 10");
        assertTrue(out.contains("event: dimension minecraft:overworld @5,64,7"), out);
        assertEquals(Level.OVERWORLD, player().level().dimension());

        // This is the same kind of use that failed in joke:empty: aiming at 5,63,9 puts the stone
        // above it, at 5,64,9.
        run("use 5 63 9"); // at home the block is placed
        assertTrue(player().level().getBlockState(new BlockPos(5, 64, 9)).is(Blocks.STONE));
    }
}
