// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public ItemStack(ItemLike item, int count) { }
    public static ItemStack EMPTY;
    public <T> T get(DataComponentType<? extends T> component) { return null; }
    public int getCount() { return 0; }
    public Item getItem() { return null; }
    public <T> T getOrDefault(DataComponentType<? extends T> component, T defaultValue) { return null; }
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) { }
    public boolean is(Item item) { return false; }
    public boolean isEmpty() { return false; }
    public <T> T set(DataComponentType<? super T> component, T value) { return null; }
    public void shrink(int decrement) { }
    protected ItemStack() { }
}
