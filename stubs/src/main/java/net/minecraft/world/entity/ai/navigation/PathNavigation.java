// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public abstract class PathNavigation {
    public boolean isDone() { return false; }
    public boolean moveTo(Entity entity, double speed) { return false; }
    public void stop() { }
}
