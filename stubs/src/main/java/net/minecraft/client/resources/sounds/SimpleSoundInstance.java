// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;

    public SimpleSoundInstance(SoundEvent soundEvent, SoundSource source, float volume, float pitch, RandomSource random, double x, double y, double z) {
        // Keeps only the sound's id; source, volume, pitch and position are ignored, unlike
        // Minecraft, which stores them.
        this.location = soundEvent.getLocation();
    }

    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
        return new SimpleSoundInstance(sound, SoundSource.MASTER, 0.25F, pitch, null, 0.0, 0.0, 0.0);
    }

    public static SimpleSoundInstance forUI(Holder<SoundEvent> soundHolder, float pitch) { return forUI(soundHolder.value(), pitch); }

    public static SimpleSoundInstance forLocalAmbience(SoundEvent sound, float volume, float pitch) {
        return new SimpleSoundInstance(sound, SoundSource.AMBIENT, volume, pitch, null, 0.0, 0.0, 0.0);
    }

    @Override
    public ResourceLocation getLocation() { return location; }
}
