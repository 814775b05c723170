// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);
}
