// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public boolean isActive(SoundInstance sound) { return false; }
    public void play(SoundInstance sound) { }
    public void stop(SoundInstance sound) { }
}
