/*
 * Registers one particle type, "forward_step", under the "joke" namespace; STEP is its holder,
 * paired with a sprite provider in ModParticles.
 */
package net.valnotra.badjoke.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "joke");

    /**
     * The true flag lets the particle bypass the client's particle limiting.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> STEP =
            REGISTRY.register("forward_step", () -> new SimpleParticleType(true));
}
