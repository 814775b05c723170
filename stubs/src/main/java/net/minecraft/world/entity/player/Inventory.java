// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }
    public ItemStack getSelected() { return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY; }

    public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }

    @Override
    public ItemStack getItem(int index) {
        for (NonNullList<ItemStack> l : compartments) {
            if (index < l.size()) return l.get(index);
            index -= l.size();
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int index, ItemStack stack) {
        for (NonNullList<ItemStack> l : compartments) {
            if (index < l.size()) { l.set(index, stack); return; }
            index -= l.size();
        }
    }

    public ItemStack removeItem(int index, int count) { ItemStack s = getItem(index); return s.isEmpty() ? ItemStack.EMPTY : s.split(count); }
    public void clearContent() { for (NonNullList<ItemStack> l : compartments) l.clear(); }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(getItem(selected), stack)) return selected;
        if (hasRemainingSpaceForItem(getItem(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < items.size(); i++) if (hasRemainingSpaceForItem(items.get(i), stack)) return i;
        return -1;
    }

    private boolean hasRemainingSpaceForItem(ItemStack dest, ItemStack stack) {
        return !dest.isEmpty() && ItemStack.isSameItemSameComponents(dest, stack) && dest.isStackable() && dest.getCount() < dest.getMaxStackSize();
    }

    public boolean add(ItemStack stack) { return add(-1, stack); }

    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (slot == -1 && (!stack.isStackable())) {
            int free = getFreeSlot();
            if (free < 0) return false;
            items.set(free, stack.copy());
            stack.setCount(0);
            return true;
        }
        while (!stack.isEmpty()) {
            int target = slot >= 0 ? slot : getSlotWithRemainingSpace(stack);
            if (target < 0) target = getFreeSlot();
            if (target < 0) return false;
            ItemStack dest = getItem(target);
            if (dest.isEmpty()) {
                setItem(target, stack.copyWithCount(Math.min(stack.getCount(), stack.getMaxStackSize())));
                stack.shrink(getItem(target).getCount());
            } else {
                int n = Math.min(stack.getCount(), dest.getMaxStackSize() - dest.getCount());
                if (n <= 0) return false;
                dest.grow(n);
                stack.shrink(n);
            }
            if (slot >= 0) break;
        }
        // Returns true only when the whole stack fit; the game's add returns true once any part of
        // a stackable stack went in.
        return stack.isEmpty();
    }

    public ItemStack removeFromSelected(boolean fullStack) {
        ItemStack s = getSelected();
        return s.isEmpty() ? ItemStack.EMPTY : removeItem(selected, fullStack ? s.getCount() : 1);
    }

    public void removeItem(ItemStack stack) {
        for (NonNullList<ItemStack> l : compartments)
            for (int i = 0; i < l.size(); i++) if (l.get(i) == stack) { l.set(i, ItemStack.EMPTY); return; }
    }

    public void tick() {
        for (NonNullList<ItemStack> l : compartments)
            for (int i = 0; i < l.size(); i++) {
                ItemStack s = l.get(i);
                if (!s.isEmpty()) s.inventoryTick(player.level(), player, i, selected == i);
            }
    }

    public ListTag save(ListTag list) {
        for (int i = 0; i < items.size(); i++) put(list, i, items.get(i));
        for (int i = 0; i < armor.size(); i++) put(list, 100 + i, armor.get(i));
        put(list, -106, offhand.get(0));
        return list;
    }

    private void put(ListTag list, int slot, ItemStack s) {
        if (s.isEmpty()) return;
        CompoundTag t = (CompoundTag) s.save(player.registryAccess());
        t.putByte("Slot", (byte) slot);
        list.add(t);
    }

    public void load(ListTag list) {
        clearContent();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.getCompound(i);
            int slot = t.getByte("Slot");
            ItemStack s = ItemStack.parseOptional(player.registryAccess(), t);
            if (slot >= 0 && slot < 36) items.set(slot, s);
            else if (slot >= 100 && slot < 104) armor.set(slot - 100, s);
            else if (slot == -106) offhand.set(0, s);
        }
    }
}
