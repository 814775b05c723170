// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class EntityTickEvent extends EntityEvent {
    public static class Post extends EntityTickEvent {
    }
    public static class Pre extends EntityTickEvent implements ICancellableEvent {
    }
}
