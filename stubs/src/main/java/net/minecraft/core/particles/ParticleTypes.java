// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
    public static final SimpleParticleType END_ROD = register("end_rod");
    public static final SimpleParticleType FLAME = register("flame");
    public static final SimpleParticleType SMOKE = register("smoke");
    public static final SimpleParticleType EXPLOSION = register("explosion");
    public static final SimpleParticleType PORTAL = register("portal");
    public static final SimpleParticleType SOUL = register("soul");
    public static final SimpleParticleType CLOUD = register("cloud");

    private static SimpleParticleType register(String name) {
        // Every type here gets overrideLimiter false, though Minecraft sets it true for explosion.
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, name, new SimpleParticleType(false));
    }
}
