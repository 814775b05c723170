// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        targetEntity = entity;
        targetPos = entity.position();
        speedModifier = speed;
        return true;
    }

    public boolean isDone() { return targetPos == null; }
    public void stop() { targetPos = null; targetEntity = null; }

    public void tick() {
        if (targetPos == null) return;
        if (targetEntity != null) {
            if (!targetEntity.isAlive() || targetEntity.level() != mob.level()) { stop(); return; }
            targetPos = targetEntity.position();
        }
        Vec3 to = targetPos.subtract(mob.position());
        double dist = to.horizontalDistance();
        if (dist < 1.0) { // the path's end reached, as the game's: a goal that follows calls moveTo again
            stop();
            return;
        }
        double step = Math.min(dist, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
        mob.setYRot((float) (Math.atan2(to.z, to.x) * 180 / Math.PI) - 90f);
        // Slides straight toward the target through any blocks and snaps y to the target's height;
        // the game instead follows a computed path and moves the mob by its move control.
        mob.setPos(mob.getX() + to.x / dist * step, targetPos.y, mob.getZ() + to.z / dist * step);
    }
}
