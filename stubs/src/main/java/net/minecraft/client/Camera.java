// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.client;

import org.joml.Quaternionf;

public class Camera {
    /**
     * A new identity rotation each call; the game returns the camera's current one.
     */
    public Quaternionf rotation() { return new Quaternionf(); }
}
