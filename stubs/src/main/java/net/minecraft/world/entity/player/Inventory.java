// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public int getContainerSize() { return 0; }
    public ItemStack getItem(int index) { return null; }
    public void setItem(int index, ItemStack stack) { }
}
