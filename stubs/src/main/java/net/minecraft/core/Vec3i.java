// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.core;


public class Vec3i {
    public Vec3i(int x, int y, int z) { }
    public int getX() { return 0; }
    public int getY() { return 0; }
    public int getZ() { return 0; }
    protected Vec3i() { }
}
