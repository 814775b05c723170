// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.SimpleParticleType;

public class TorchBlock extends BaseTorchBlock {
    protected final SimpleParticleType flameParticle;

    public TorchBlock(SimpleParticleType flameParticle, Properties properties) {
        super(properties);
        this.flameParticle = flameParticle;
    }
}
