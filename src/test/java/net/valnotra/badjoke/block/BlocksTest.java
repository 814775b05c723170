/*
 * Places blocks with /setblock in a freshly reset scene. Checks that both extinguished torch
 * blocks emit no light. Checks that the sulfur bomb explodes with power 4 when a redstone block is
 * set beside it, and at once when it is placed against power that already exists.
 */
package net.valnotra.badjoke.block;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The extinguished torches give no light (TorchOffEvent's test checks the facing); the sulfur bomb goes off when powered.
class BlocksTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void extinguishedTorchesGiveNoLight() {
        run("/setblock 2 64 0 joke:ex_torch");
        run("/setblock 2 64 1 joke:ex_torch_wall");
        assertEquals(0, player().level().getBlockState(new BlockPos(2, 64, 0)).getLightEmission());
        assertEquals(0, player().level().getBlockState(new BlockPos(2, 64, 1)).getLightEmission());
    }

    @Test
    void sulfurBombGoesOffWhenPowered() {
        assertFalse(run("/setblock 20 64 0 joke:sulfur_bomb").contains("explosion"));
        String out = run("/setblock 21 64 0 minecraft:redstone_block"); // powered next to it
        // The explosion is reported at 21,65,1, not at the bomb's own 20,64,0, and the test pins
        // that exact position string.
        assertTrue(out.contains("sound: joke:bomb") && out.contains("event: explosion 4.0 @21,65,1 TNT"), out);
        assertTrue(player().level().getBlockState(new BlockPos(20, 64, 0)).isAir());
        // The block at 21 64 1 touches the redstone block at 21 64 0, which the previous step left
        // in place.
        assertTrue(run("/setblock 21 64 1 joke:sulfur_bomb").contains("event: explosion"), "placed against power it goes off at once");
    }
}
