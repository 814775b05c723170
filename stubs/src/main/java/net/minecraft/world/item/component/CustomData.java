// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public final class CustomData {
    public CompoundTag copyTag() { return null; }
    public static CustomData EMPTY;
    public static CustomData of(CompoundTag tag) { return null; }
}
