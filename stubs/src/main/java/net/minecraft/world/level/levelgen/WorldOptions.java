// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.levelgen;

public class WorldOptions {
    private final long seed;

    public WorldOptions(long seed, boolean generateStructures, boolean generateBonusChest) { this.seed = seed; }

    public long seed() { return seed; }
}
