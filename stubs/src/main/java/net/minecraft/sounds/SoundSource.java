// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.sounds;


public enum SoundSource {
    BLOCKS, HOSTILE, MASTER, PLAYERS;
}
