/*
 * A flat footprint particle that lies on the ground. The provider builds one per spawn from the
 * shared sprite set. The constructor turns the incoming speed into a fixed heading stored in roll
 * and sets all motion to zero. FLAT lays the quad horizontally. tick fades alpha out over the last
 * FADE_TICKS of the particle's LIFETIME ticks.
 */
package net.valnotra.badjoke.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

// След шага: лежит на земле, носком по направлению движения (xd, zd), потом тает
public class StepParticle extends TextureSheetParticle {
    /**
     * With a 100-tick life and a 40-tick fade, the print stays fully opaque for its first 60
     * ticks.
     */
    private static final int LIFETIME = 100;
    private static final int FADE_TICKS = 40;

    // квадрат лежит горизонтально (локальная ось Z квада смотрит вверх), поворот вокруг вертикали задаёт roll
    private static final SingleQuadParticle.FacingCameraMode FLAT =
            (quaternion, camera, partialTick) -> quaternion.rotationX((float) (-Math.PI / 2));

    public static StepParticleProvider provider(SpriteSet spriteSet) {
        return new StepParticleProvider(spriteSet);
    }

    public static class StepParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public StepParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new StepParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    private final SpriteSet spriteSet;

    protected StepParticle(ClientLevel world, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.setSize(0.25f, 0.01f);
        this.quadSize = 0.25f;
        this.lifetime = LIFETIME;
        this.gravity = 0f;
        this.hasPhysics = false;
        // скорость — это только направление шага, сам след неподвижен
        this.xd = 0;
        this.yd = 0;
        this.zd = 0;
        // atan2(-dx, -dz) turns the step direction into a heading; for example, dx=1, dz=0 gives
        // -π/2. A zero direction falls back to 0. oRoll is set as well, so the first frame does
        // not interpolate in from another angle.
        this.roll = this.oRoll = (dx == 0 && dz == 0) ? 0f : (float) Math.atan2(-dx, -dz);
        this.pickSprite(spriteSet);
    }

    @Override
    public SingleQuadParticle.FacingCameraMode getFacingCameraMode() {
        return FLAT;
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The translucent sheet is what lets the alpha fade in tick blend with what lies behind
        // the print.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    @Override
    public void tick() {
        super.tick();
        int left = this.lifetime - this.age;
        // Alpha stays at 1 until fewer than 40 ticks remain, then falls linearly. For example, age
        // 80 of 100 leaves 20 ticks, which gives alpha 0.5.
        this.alpha = left < FADE_TICKS ? Math.max(0f, left / (float) FADE_TICKS) : 1f;
    }

    public float getRoll() {
        return this.roll;
    }
}
