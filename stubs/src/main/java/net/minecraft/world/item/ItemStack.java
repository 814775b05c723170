// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Void) null);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    private ItemStack(Void unused) {
        item = null;
        components = new HashMap<>();
    }

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
        this.components = new HashMap<>(this.item.components());
    }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(java.util.function.Predicate<net.minecraft.core.Holder<Item>> p) { return p.test(net.minecraft.core.Holder.direct(getItem())); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void shrink(int decrement) { setCount(count - decrement); }
    public void grow(int increment) { setCount(count + increment); }
    public void consume(int amount, LivingEntity entity) {
        if (!(entity instanceof Player p && p.isCreative())) shrink(amount);
    }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamageableItem(); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> component) { return (T) components.get(component); }
    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> component, T defaultValue) { return (T) components.getOrDefault(component, defaultValue); }
    public boolean has(DataComponentType<?> component) { return components.containsKey(component); }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> component, T value) {
        if (this == EMPTY) return null;
        return (T) (value == null ? components.remove(component) : components.put(component, value));
    }
    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> component) { return (T) components.remove(component); }

    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
    /**
     * Only negative damage is clamped here; the game also caps the value at the max damage.
     */
    public int getDamageValue() { return Math.max(0, getOrDefault(DataComponents.DAMAGE, 0)); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || amount <= 0) return;
        if (entity instanceof Player p && p.getAbilities().instabuild) return;
        // The full amount is added here. The game first lets Unbreaking reduce it and only damages
        // the stack on the server.
        int damage = getDamageValue() + amount;
        set(DataComponents.DAMAGE, damage);
        if (damage >= getMaxDamage()) {
            Item broken = getItem();
            shrink(1);
            entity.onEquippedItemBroken(broken, slot);
        }
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, count);
        c.components.clear();
        components.forEach((k, v) -> c.components.put(k, v instanceof CustomData d ? CustomData.of(d.copyTag()) : v));
        return c;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack c = copy();
        c.setCount(count);
        return c;
    }

    public ItemStack split(int amount) {
        int n = Math.min(amount, getCount());
        ItemStack out = copyWithCount(n);
        shrink(n);
        return out;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public void inventoryTick(Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
        if (!isEmpty()) item.inventoryTick(this, level, entity, slot, selected);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) return false;
        return a.isEmpty() && b.isEmpty() || a.components.equals(b.components);
    }

    /**
     * Writes only custom data and damage, the damage even when 0. The game encodes every changed
     * component and throws on an empty stack, where this writes the air item with count 0.
     */
    public Tag save(HolderLookup.Provider registries) {
        CompoundTag t = new CompoundTag();
        t.putString("id", String.valueOf(BuiltInRegistries.ITEM.getKey(getItem())));
        t.putInt("count", getCount());
        CompoundTag c = new CompoundTag();
        CustomData data = get(DataComponents.CUSTOM_DATA);
        if (data != null) c.put("minecraft:custom_data", data.copyTag());
        if (isDamageableItem()) c.putInt("minecraft:damage", getDamageValue());
        if (!c.isEmpty()) t.put("components", c);
        return t;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag t) {
        if (!t.contains("id")) return EMPTY;
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(t.getString("id")));
        if (item == null || item == Items.AIR) return EMPTY;
        ItemStack s = new ItemStack(item, Math.max(1, t.getInt("count")));
        CompoundTag c = t.getCompound("components");
        // Only custom data and damage are restored here; the game decodes every saved component.
        if (c.contains("minecraft:custom_data")) s.set(DataComponents.CUSTOM_DATA, CustomData.of(c.getCompound("minecraft:custom_data")));
        if (c.contains("minecraft:damage")) s.set(DataComponents.DAMAGE, c.getInt("minecraft:damage"));
        return s;
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
