// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server.level.progress;

public class StoringChunkProgressListener {
    private final int radius;
    /**
     * Fixed at 100. The game computes it from chunks loaded.
     */
    private int progress = 100;

    public StoringChunkProgressListener(int radius) { this.radius = radius; }

    public StoringChunkProgressListener() { this(11); }

    public int getDiameter() { return radius * 2 + 1; }
    public int getProgress() { return progress; }
}
