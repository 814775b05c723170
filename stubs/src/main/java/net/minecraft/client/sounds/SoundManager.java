// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import standin.Trace;

// Plays nothing: play() records "<id> (client)" in Trace.sounds and keeps the instance active until stopped.
public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        Trace.sound(sound.getLocation() + " (client)");
        playing.add(sound);
    }

    public void stop(SoundInstance sound) {
        if (playing.remove(sound)) Trace.event("sound stopped: " + sound.getLocation());
    }

    public boolean isActive(SoundInstance sound) { return playing.contains(sound); }
}
