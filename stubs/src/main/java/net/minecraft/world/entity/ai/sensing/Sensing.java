// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.*;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) { this.mob = mob; }

    /**
     * Keeps no per-tick cache of seen entities, as the game does.
     */
    public void tick() { }
    public boolean hasLineOfSight(Entity entity) { return mob.hasLineOfSight(entity); }
}
