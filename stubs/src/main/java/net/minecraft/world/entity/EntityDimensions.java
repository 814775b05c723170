// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity;


public final class EntityDimensions {
    public EntityDimensions scale(float factor) { return null; }
}
