// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.phys;


public class Vec3 {
    public Vec3(double x, double y, double z) { }
    public Vec3 add(Vec3 vec) { return null; }
    public Vec3 add(double x, double y, double z) { return null; }
    public double distanceTo(Vec3 vec) { return 0; }
    public double distanceToSqr(Vec3 vec) { return 0; }
    public double x;
    public double y;
    public double z;
    public double horizontalDistance() { return 0; }
    public Vec3 normalize() { return null; }
    public Vec3 scale(double factor) { return null; }
    public Vec3 subtract(Vec3 vec) { return null; }
    protected Vec3() { }
}
