// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;

public class Sensing {
    public boolean hasLineOfSight(Entity entity) { return false; }
}
