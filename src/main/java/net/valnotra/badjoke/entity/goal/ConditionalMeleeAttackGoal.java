/*
 * A mob AI goal that chases and strikes the mob's current target, but only while
 * MobFaceEvent.IS_VISIBLE is set and the target is a living Player. canUse caches the target in a
 * field, start begins pathing and clears the cooldown, and tick paths toward the target each tick
 * while it is out of reach and calls tryAttack once it is in reach. stop halts navigation and
 * clears the cached target, so the goal must pass canUse again before it runs. Damage is a fixed
 * amount with a cooldown, not the mob's own attack.
 */
package net.valnotra.badjoke.entity.goal;

import java.util.EnumSet;

import net.valnotra.badjoke.scare.events.MobFaceEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;

public class ConditionalMeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final boolean followEvenIfNotSeen;
    protected LivingEntity target;
    protected int attackCooldown;
    protected final PathNavigation navigation;

    public ConditionalMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followEvenIfNotSeen = followEvenIfNotSeen;
        this.navigation = mob.getNavigation();
        // Claiming MOVE and LOOK keeps other goals that use those flags from steering or turning
        // the mob while this goal runs.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!MobFaceEvent.IS_VISIBLE) return false;
        LivingEntity target = mob.getTarget();
        if (!(target instanceof Player)) return false;
        if (!target.isAlive()) return false;
        this.target = target;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (!MobFaceEvent.IS_VISIBLE) return false;
        if (target == null || !target.isAlive()) return false;
        if (!followEvenIfNotSeen && !mob.getSensing().hasLineOfSight(target)) return false;
        // While a path is still active the goal keeps running at any distance; once the path ends
        // it survives only if the target is within reach.
        return !navigation.isDone() || mob.distanceToSqr(target) <= getAttackReachSqr(target); // in reach, the path done
    }

    @Override
    public void start() {
        navigation.moveTo(target, speedModifier);
        attackCooldown = 0;
    }

    @Override
    public void stop() {
        navigation.stop();
        target = null;
    }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        double distanceSq = mob.distanceToSqr(target);
        double reachSq = getAttackReachSqr(target);
        if (distanceSq <= reachSq) {
            tryAttack();
        } else {
            navigation.moveTo(target, speedModifier);
        }
    }

    protected void tryAttack() {
        // The cooldown drops only on ticks spent in reach, so after a hit the next one comes on
        // the 21st in-reach tick: 20 calls count 20 down to 0 and the next call swings.
        if (attackCooldown > 0) {
            attackCooldown--;
            return;
        }
        mob.swing(mob.getUsedItemHand());
        target.hurt(mob.damageSources().mobAttack(mob), 2.0F); // not doHurtTarget: most animals have no ATTACK_DAMAGE
        attackCooldown = 20;
    }

    protected double getAttackReachSqr(LivingEntity target) {
        // Reach is (3 × mob width)² plus the target's width, kept squared to compare with
        // distanceToSqr. For a 0.6-wide mob and a 0.6-wide player it is 1.8² + 0.6 = 3.84, about
        // 1.96 blocks.
        return mob.getBbWidth() * 3.0F * mob.getBbWidth() * 3.0F + target.getBbWidth();
    }
}
