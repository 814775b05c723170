// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();

    public Vec3 getPosition() { return position; }
    public Quaternionf rotation() { return rotation; }
}
