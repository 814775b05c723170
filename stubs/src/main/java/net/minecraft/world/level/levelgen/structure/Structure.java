// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
    protected Structure() { }
}
