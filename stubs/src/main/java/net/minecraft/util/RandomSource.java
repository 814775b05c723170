// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.util;


public interface RandomSource {
    static RandomSource create() { return null; }
    float nextFloat();
    int nextInt(int bound);
    default int nextInt(int origin, int bound) { return 0; }
}
