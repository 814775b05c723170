/*
 * A mob with no visible body, no sound and no damage intake, whose single goal walks it to the
 * nearest player within 64 blocks. Within 2 blocks it runs Events.VictimAttackEvent through
 * EventSystem for that player and removes itself, so each instance acts at most once.
 */
package net.valnotra.badjoke.entity;

import net.valnotra.badjoke.scare.EventSystem;
import net.valnotra.badjoke.scare.Events;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Invisible stalker spawned by VictimSpawnEvent: walks to the nearest player and, on reaching them, runs VictimAttackEvent
public class VictimEntity extends PathfinderMob {

    public VictimEntity(EntityType<VictimEntity> type, Level world) {
        super(type, world);
        // These flags are set in the constructor, so every new instance starts invisible,
        // invulnerable and silent.
        setInvisible(true);
        setInvulnerable(true);
        setSilent(true);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new StalkNearestPlayerGoal(this, 1.0, 2.0));
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false; // it is spawned 32-48 blocks away on purpose
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.MAX_HEALTH, 20)
                .add(Attributes.FOLLOW_RANGE, 64)
                .add(Attributes.STEP_HEIGHT, 1.9D);
    }

    static class StalkNearestPlayerGoal extends Goal {
        private final VictimEntity victim;
        private final double speed;
        private final double reach;
        /**
         * The target is chosen in canUse and reused by canContinueToUse and tick. It is not
         * re-picked while the goal runs.
         */
        private Player player;

        public StalkNearestPlayerGoal(VictimEntity victim, double speed, double reach) {
            this.victim = victim;
            this.speed = speed;
            this.reach = reach;
        }

        @Override
        public boolean canUse() {
            // The 64-block search matches the FOLLOW_RANGE attribute.
            player = victim.level().getNearestPlayer(victim, 64);
            return player != null && player.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            // There is no distance check here, so it keeps following a player who moves beyond 64
            // blocks.
            return player != null && player.isAlive() && victim.isAlive();
        }

        @Override
        public void tick() {
            // Squared distances avoid a square root. With a reach of 2.0, it keeps walking while
            // more than 4.0 squared blocks away and strikes once within 2 blocks.
            if (player.distanceToSqr(victim) > reach * reach) {
                // Navigation re-paths to the player's current position on each tick it is still
                // out of reach.
                victim.getNavigation().moveTo(player, speed);
                return;
            }
            // The event needs a ServerPlayer, but the entity is discarded either way, which ends
            // the goal.
            if (player instanceof ServerPlayer serverPlayer)
                EventSystem.runEvent(Events.VictimAttackEvent, serverPlayer);
            victim.discard();
        }
    }
}
