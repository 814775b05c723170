// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    public AABB(Vec3 start, Vec3 end) { }
    public Optional<Vec3> clip(Vec3 from, Vec3 to) { return null; }
    public AABB inflate(double value) { return null; }
    protected AABB() { }
}
