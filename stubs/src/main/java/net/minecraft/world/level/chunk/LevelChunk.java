// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A 16 x 16 column view onto its level's block map. */
public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public BlockState getBlockState(BlockPos p) { return level.getBlockState(p); }
    public BlockState setBlockState(BlockPos p, BlockState state, boolean moved) {
        BlockState old = level.getBlockState(p);
        level.setBlock(p, state, 3);
        return old;
    }
    public BlockEntity getBlockEntity(BlockPos p) { return level.getBlockEntity(p); }
    public ChunkPos getPos() { return pos; }
    public Level getLevel() { return level; }
    public int getMinBuildHeight() { return level.getMinBuildHeight(); }
    public int getMaxBuildHeight() { return level.getMaxBuildHeight(); }
}
