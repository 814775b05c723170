// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.block.state.properties;


public abstract class Property<T extends Comparable<T>> {
}
