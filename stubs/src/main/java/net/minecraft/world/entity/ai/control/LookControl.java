// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected int lookAtCooldown;

    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity entity) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ()); }
    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ()); }
    public void setLookAt(double x, double y, double z, float deltaYaw, float deltaPitch) { setLookAt(x, y, z); }

    public void setLookAt(double x, double y, double z) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        lookAtCooldown = 2;
    }

    public void tick() {
        if (lookAtCooldown <= 0) return;
        lookAtCooldown--;
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ();
        double h = Math.sqrt(dx * dx + dz * dz);
        // Head yaw and pitch snap to the target at once here; the game turns a capped amount per
        // tick.
        if (h > 1e-5) mob.setYHeadRot((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90f);
        mob.setXRot((float) -(Math.atan2(dy, h) * 180 / Math.PI));
    }
}
