// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import org.joml.Quaternionf;

public abstract class SingleQuadParticle extends Particle {
    /**
     * Uses Math.random here, not the particle's own random as the game does.
     */
    protected float quadSize = 0.1F * ((float) Math.random() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public SingleQuadParticle.FacingCameraMode getFacingCameraMode() {
        return SingleQuadParticle.FacingCameraMode.LOOKAT_XYZ;
    }

    public interface FacingCameraMode {
        SingleQuadParticle.FacingCameraMode LOOKAT_XYZ = (quaternion, camera, partialTick) -> quaternion.set(camera.rotation());

        void setRotation(Quaternionf quaternion, Camera camera, float partialTick);
    }
}
