/*
 * Replaces every standing and wall torch in every ticking chunk the server chunk map holds with
 * the mod's extinguished variants, then plays a fire-extinguish sound at the player. The chunks
 * come from the chunk map's visible chunk map, read through the `ChunkMapAccessor` mixin. So the
 * scan covers all loaded ticking chunks in the player's level, not only those near the player.
 * Wall torches keep their facing.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.init.ModBlocks;
import net.valnotra.badjoke.mixin.ChunkMapAccessor;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class TorchOffEvent implements Event {

    @Override
    public void fire(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        ChunkMap chunkMap = level.getChunkSource().chunkMap;
        var chunks = ((ChunkMapAccessor)chunkMap).getVisibleChunkMap();
        for (ChunkHolder chunkholder : chunks.values()) {
            // Holders whose chunk is not ticking yet return null here and are skipped.
            LevelChunk chunk = chunkholder.getTickingChunk();
            if (chunk != null) {
                int startX = chunk.getPos().getMinBlockX();
                int startZ = chunk.getPos().getMinBlockZ();
                for (int x = startX; x < startX + 16; x++) {
                    for (int z = startZ; z < startZ + 16; z++) {
                        // Each chunk is checked block by block over its whole 16x16 area and full
                        // build height. For a world from -64 to 320, that is 16*16*384 = 98304
                        // reads per chunk.
                        for (int y = level.getMinBuildHeight(); y < level.getMaxBuildHeight(); y++) {
                            BlockPos pos = new BlockPos(x, y, z);
                            BlockState state = chunk.getBlockState(pos);
                            if (state.is(Blocks.TORCH)) {
                                // Flag 3 updates neighbours and sends the change to clients.
                                level.setBlock(pos, ModBlocks.EX_TORCH.get().defaultBlockState(), 3);
                            } else if (state.is(Blocks.WALL_TORCH)) {
                                // Copying `FACING` keeps the replacement on the same wall.
                                // `setValue` requires the mod wall torch's state to have this
                                // property.
                                Direction facing = state.getValue(WallTorchBlock.FACING);
                                BlockState newState = ModBlocks.EX_TORCH_WALL.get().defaultBlockState()
                                        .setValue(WallTorchBlock.FACING, facing);
                                level.setBlock(pos, newState, 3);
                            }
                        }
                    }
                }
            }
        }

        // Воспроизводим звук у игрока
        level.playSound(null, player.blockPosition(), SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0f, 0.8f);
    }
}
