// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends PlayerEvent {
    public Level getLevel() { return null; }
    public BlockPos getPos() { return null; }
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
    }
}
