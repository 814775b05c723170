// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public abstract class AbstractContainerMenu {
    public NonNullList<Slot> slots;
    public Slot getSlot(int slotId) { return null; }
    public MenuType<?> getType() { return null; }
}
