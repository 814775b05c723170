// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.block;


public enum Rotation {
    CLOCKWISE_180, CLOCKWISE_90, COUNTERCLOCKWISE_90, NONE;
}
