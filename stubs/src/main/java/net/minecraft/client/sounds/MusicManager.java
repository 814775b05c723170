// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.sounds;

// Background music: the stand-in plays no vanilla track, so there is nothing to stop.
public class MusicManager {
    public void stopPlaying() { }
}
