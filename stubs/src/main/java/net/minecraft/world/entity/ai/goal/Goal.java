// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    protected Goal() { }

    public abstract boolean canUse();
    public boolean canContinueToUse() { return canUse(); }
    public boolean isInterruptable() { return true; }
    public void start() { }
    public void stop() { }
    public boolean requiresUpdateEveryTick() { return false; }
    public void tick() { }
    public void setFlags(EnumSet<Flag> flagSet) { flags.clear(); flags.addAll(flagSet); }
    public EnumSet<Flag> getFlags() { return flags; }
    protected int adjustedTickDelay(int ticks) { return requiresUpdateEveryTick() ? ticks : (ticks + 1) / 2; }
    protected static int reducedTickDelay(int ticks) { return (ticks + 1) / 2; }

    @Override public String toString() { return getClass().getSimpleName(); }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
