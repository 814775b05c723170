// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public boolean canContinueToUse() { return false; }
    public boolean canUse() { return false; }
    public void setFlags(EnumSet<Goal.Flag> flagSet) { }
    public void start() { }
    public void stop() { }
    public void tick() { }
    public enum Flag {
        LOOK, MOVE;
    }
}
