// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Keeps chunks only within two chunks of a player, a 5x5 square each, unlike the game's
 * configurable view distance.
 */
public class ChunkMap {
    public static final int VIEW_DISTANCE = 2;
    private final ServerLevel level;
    private volatile Long2ObjectLinkedOpenHashMap<ChunkHolder> visibleChunkMap = new Long2ObjectLinkedOpenHashMap<>();

    public ChunkMap(ServerLevel level) { this.level = level; }

    public void refresh() {
        Long2ObjectLinkedOpenHashMap<ChunkHolder> map = new Long2ObjectLinkedOpenHashMap<>();
        for (ServerPlayer p : level.players()) {
            ChunkPos c = p.chunkPosition();
            for (int dx = -VIEW_DISTANCE; dx <= VIEW_DISTANCE; dx++)
                for (int dz = -VIEW_DISTANCE; dz <= VIEW_DISTANCE; dz++) {
                    long key = ChunkPos.asLong(c.x + dx, c.z + dz);
                    ChunkHolder holder = visibleChunkMap.get(key);
                    if (holder == null) {
                        ChunkPos cp = new ChunkPos(c.x + dx, c.z + dz);
                        holder = new ChunkHolder(cp, new LevelChunk(level, cp));
                    }
                    map.put(key, holder);
                }
        }
        visibleChunkMap = map;
    }
}
