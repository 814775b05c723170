// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    public LevelAccessor getLevel() { return null; }
    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
    }
    public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
    }
}
