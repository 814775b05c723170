// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }

    @Override
    public boolean canContinueToUse() {
        LivingEntity t = mob.getTarget() != null ? mob.getTarget() : targetMob;
        if (t == null || !t.isAlive() || !mob.canAttack(t)) return false;
        double d = getFollowDistance();
        // mustSee is never checked here; the game drops a target that stays unseen too long.
        if (mob.distanceToSqr(t) > d * d) return false;
        mob.setTarget(t);
        return true;
    }

    @Override public void start() { }
    @Override public void stop() { mob.setTarget(null); targetMob = null; }
}
