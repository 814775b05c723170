// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import org.joml.Quaternionf;

/** A particle drawn as one textured square; the stand-in computes the rotation but draws nothing. */
public abstract class SingleQuadParticle extends Particle {
    protected float quadSize = 0.1F * ((float) Math.random() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public SingleQuadParticle.FacingCameraMode getFacingCameraMode() {
        return SingleQuadParticle.FacingCameraMode.LOOKAT_XYZ;
    }

    @Override
    public void render(VertexConsumer buffer, Camera camera, float partialTicks) {
        Quaternionf quaternionf = new Quaternionf();
        this.getFacingCameraMode().setRotation(quaternionf, camera, partialTicks);
        if (this.roll != 0.0F) {
            quaternionf.rotateZ(this.oRoll + (this.roll - this.oRoll) * partialTicks);
        }
        this.renderRotatedQuad(buffer, camera, quaternionf, partialTicks);
    }

    protected void renderRotatedQuad(VertexConsumer buffer, Camera camera, Quaternionf quaternion, float partialTicks) {
    }

    public float getQuadSize(float scaleFactor) { return this.quadSize; }

    public Particle scale(float scale) {
        this.quadSize *= scale;
        return this;
    }

    protected abstract float getU0();
    protected abstract float getU1();
    protected abstract float getV0();
    protected abstract float getV1();

    public interface FacingCameraMode {
        SingleQuadParticle.FacingCameraMode LOOKAT_XYZ = (quaternion, camera, partialTick) -> quaternion.set(camera.rotation());
        SingleQuadParticle.FacingCameraMode LOOKAT_Y = (quaternion, camera, partialTick) -> quaternion.set(0.0F, camera.rotation().y, 0.0F, camera.rotation().w);

        void setRotation(Quaternionf quaternion, Camera camera, float partialTick);
    }
}
