// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 hotbar), 4 armour (36-39, feet first), 1 offhand (40), as the game numbers them. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public static int getSelectionSize() { return 9; }
    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }
    public ItemStack getSelected() { return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY; }
    public ItemStack getArmor(int slot) { return armor.get(slot); }

    @Override public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }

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

    @Override public boolean isEmpty() {
        for (NonNullList<ItemStack> l : compartments) for (ItemStack s : l) if (!s.isEmpty()) return false;
        return true;
    }

    @Override public ItemStack removeItem(int index, int count) { ItemStack s = getItem(index); return s.isEmpty() ? ItemStack.EMPTY : s.split(count); }
    @Override public ItemStack removeItemNoUpdate(int index) { ItemStack s = getItem(index); setItem(index, ItemStack.EMPTY); return s; }
    @Override public void setChanged() { }
    @Override public boolean stillValid(Player player) { return true; }
    @Override public void clearContent() { for (NonNullList<ItemStack> l : compartments) l.clear(); }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty() && ItemStack.isSameItemSameComponents(stack, items.get(i))) return i;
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

    public boolean contains(ItemStack stack) {
        for (NonNullList<ItemStack> l : compartments) for (ItemStack s : l) if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) return true;
        return false;
    }

    public int countItem(Item item) {
        int n = 0;
        for (int i = 0; i < getContainerSize(); i++) if (getItem(i).is(item)) n += getItem(i).getCount();
        return n;
    }

    /** Adds into matching stacks then free slots; the given stack shrinks by what fitted. True if all fitted. */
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
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack) {
        add(stack);
        if (!stack.isEmpty()) player.drop(stack, false);
    }

    /** Takes one item (or the whole stack) out of the selected hotbar slot. */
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

    /** Slot-tagged stacks, as the game's "Inventory" list (Slot 0-35, 100-103 armour, -106 offhand). */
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
