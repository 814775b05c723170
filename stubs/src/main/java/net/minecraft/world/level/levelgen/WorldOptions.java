// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.levelgen;


public class WorldOptions {
    public long seed() { return 0; }
}
