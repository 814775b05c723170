// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.server.level.progress;


public class StoringChunkProgressListener {
    public int getDiameter() { return 0; }
    public int getProgress() { return 0; }
}
