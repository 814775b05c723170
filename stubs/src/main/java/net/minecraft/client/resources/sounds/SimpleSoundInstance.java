// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
    public static SimpleSoundInstance forLocalAmbience(SoundEvent sound, float volume, float pitch) { return null; }
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) { return null; }
}
