// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public class Registries {
    public static ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB;
    public static ResourceKey<Registry<Level>> DIMENSION;
    public static ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPE;
    public static ResourceKey<Registry<SoundEvent>> SOUND_EVENT;
    public static ResourceKey<Registry<Structure>> STRUCTURE;
}
