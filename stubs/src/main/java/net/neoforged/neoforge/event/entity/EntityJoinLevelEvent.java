// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.ICancellableEvent;

public class EntityJoinLevelEvent extends EntityEvent implements ICancellableEvent {
    /**
     * Ignores level; NeoForge keeps it.
     */
    public EntityJoinLevelEvent(Entity entity, Level level) {
        super(entity);
    }

    // the stand-in saves no entities, so none is loaded from disk
    public boolean loadedFromDisk() { return false; }
}
