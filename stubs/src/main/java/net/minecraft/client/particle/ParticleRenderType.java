// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType TERRAIN_SHEET = new ParticleRenderType() { public String toString() { return "TERRAIN_SHEET"; } };
    ParticleRenderType PARTICLE_SHEET_OPAQUE = new ParticleRenderType() { public String toString() { return "PARTICLE_SHEET_OPAQUE"; } };
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() { public String toString() { return "PARTICLE_SHEET_TRANSLUCENT"; } };
    ParticleRenderType CUSTOM = new ParticleRenderType() { public String toString() { return "CUSTOM"; } };
    ParticleRenderType NO_RENDER = new ParticleRenderType() { public String toString() { return "NO_RENDER"; } };
}
