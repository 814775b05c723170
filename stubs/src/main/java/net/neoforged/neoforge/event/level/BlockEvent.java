// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    private final LevelAccessor level;

    public BlockEvent(LevelAccessor level) {
        this.level = level;
    }

    public LevelAccessor getLevel() { return level; }

    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        /**
         * Only the level is kept, while NeoForge also returns pos, state and player from getPos(),
         * getState() and getPlayer().
         */
        public BreakEvent(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
            super(level);
        }
    }

    // the real event takes a BlockSnapshot
    public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
        /**
         * Every argument but the level is dropped, so the real event's getEntity() and
         * getPlacedBlock() have no counterpart.
         */
        public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState placedBlock, BlockState placedAgainst, Entity entity) {
            super(level);
        }
    }
}
