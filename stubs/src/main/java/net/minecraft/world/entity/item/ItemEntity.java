// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public ItemEntity(Level level, double posX, double posY, double posZ, ItemStack itemStack) { }
    public ItemStack getItem() { return null; }
    public void setItem(ItemStack stack) { }
    protected ItemEntity() { }
}
