// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.tick;

import java.util.function.BooleanSupplier;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    private final Level level;

    protected LevelTickEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() { return level; }

    public static class Pre extends LevelTickEvent {
        /**
         * The hasTime supplier is ignored, while the real NeoForge event keeps it for listeners to
         * query.
         */
        public Pre(BooleanSupplier hasTime, Level level) {
            super(level);
        }
    }

    public static class Post extends LevelTickEvent {
        public Post(BooleanSupplier hasTime, Level level) {
            super(level);
        }
    }
}
