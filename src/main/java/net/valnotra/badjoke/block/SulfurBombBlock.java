/*
 * A block that breaks instantly with grass sounds and explodes when it receives redstone power.
 * onPlace covers a bomb set down where a signal already reaches it. neighborChanged covers a
 * signal that arrives later. Both call explode, which does nothing on the client side.
 */
package net.valnotra.badjoke.block;

import net.valnotra.badjoke.init.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

// Sulfur bomb: goes off like TNT, at once, when it gets a redstone signal
public class SulfurBombBlock extends Block {
    public SulfurBombBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak());
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // The oldState check skips a change from one state of this block to another, so only a
        // real new placement can set the bomb off.
        if (!oldState.is(state.getBlock()) && level.hasNeighborSignal(pos))
            explode(level, pos);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if (level.hasNeighborSignal(pos))
            explode(level, pos);
    }

    private static void explode(Level level, BlockPos pos) {
        if (level.isClientSide())
            return;
        // The block is removed first. The sound at volume 4 and a power-4 blast with TNT block
        // interaction then both come from the centre of the now-empty cell, offset by +0.5 on each
        // axis.
        level.removeBlock(pos, false);
        level.playSound(null, pos, ModSounds.BOMB.get(), SoundSource.BLOCKS, 4, 1);
        level.explode(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 4, Level.ExplosionInteraction.TNT);
    }
}
