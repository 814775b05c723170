/*
 * A standing torch block with no visible effects. FLAME is passed to TorchBlock only because its
 * constructor needs a particle type; the empty animateTick override means the client never spawns
 * flame or smoke for it.
 */
package net.valnotra.badjoke.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;

// Extinguished torch: a torch without flame or smoke particles
public class ExTorch extends TorchBlock {
    public ExTorch(Properties properties) {
        super(ParticleTypes.FLAME, properties);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }
}
