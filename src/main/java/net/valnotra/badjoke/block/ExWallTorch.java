/*
 * A wall-mounted torch with no visible effects. FLAME satisfies the WallTorchBlock constructor,
 * but the empty animateTick override keeps the client from spawning any flame or smoke, whichever
 * way the torch faces.
 */
package net.valnotra.badjoke.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

// Extinguished wall torch (keeps WallTorchBlock.FACING), no particles
public class ExWallTorch extends WallTorchBlock {
    public ExWallTorch(Properties properties) {
        super(ParticleTypes.FLAME, properties);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }
}
