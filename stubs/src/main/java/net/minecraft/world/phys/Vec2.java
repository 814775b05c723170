// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.phys;


public class Vec2 {
    public Vec2(float x, float y) { }
    public static Vec2 ZERO;
    public float x;
    public float y;
    protected Vec2() { }
}
