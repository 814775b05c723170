// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

// Nothing is drawn, so a particle only ages until its lifetime is over.
public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z;
    protected double xd, yd, zd;
    protected boolean hasPhysics = true;
    protected final RandomSource random = RandomSource.create();
    protected int age;
    protected int lifetime;
    protected float gravity;
    protected float alpha = 1.0F;
    protected float roll, oRoll;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.lifetime = (int) (4.0F / (Math.random() * 0.9F + 0.1F));
    }

    /**
     * The particle only ages. The game also moves it by xd, yd and zd and applies gravity.
     */
    public void tick() { age++; }

    public abstract ParticleRenderType getRenderType();

    protected void setSize(float width, float height) { }

    public boolean isAlive() { return age <= lifetime; }
}
