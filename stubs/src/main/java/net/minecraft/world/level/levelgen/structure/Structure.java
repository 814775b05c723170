// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.levelgen.structure;

/** Only identity matters in the stand-in (looked up in the worldgen/structure registry). */
public abstract class Structure {
    protected Structure() { }
}
