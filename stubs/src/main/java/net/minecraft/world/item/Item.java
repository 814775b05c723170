// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final Map<DataComponentType<?>, Object> components;

    public Item(Item.Properties properties) { this.components = Map.copyOf(properties.components); }

    /** Default components every stack of this item starts with (max stack size, damage, rarity, food). */
    public Map<DataComponentType<?>, Object> components() { return components; }

    @Override public Item asItem() { return this; }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public int getMaxStackSize() { return (Integer) components.getOrDefault(DataComponents.MAX_STACK_SIZE, 64); }
    public int getDefaultMaxStackSize() { return getMaxStackSize(); }
    public boolean canFitInsideContainerItems() { return true; }
    public boolean isFoil(ItemStack stack) { return false; }

    /** Right click in the air. Food is eaten at once (the stand-in has no use duration); armour is put on. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && (food.canAlwaysEat() || player.getFoodData().needsFood() || player.isCreative())) {
            return InteractionResultHolder.consume(finishUsingItem(stack, level, player));
        }
        return InteractionResultHolder.pass(stack);
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        return food != null ? entity.eat(level, stack, food) : stack;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }

    /** Each tick for every stack in a player's inventory. */
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) { }

    public String getDescriptionId() {
        var id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
    }

    public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties() {
            components.put(DataComponents.MAX_STACK_SIZE, 64);
            components.put(DataComponents.RARITY, Rarity.COMMON);
        }

        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
        public Properties durability(int maxDamage) {
            components.put(DataComponents.MAX_DAMAGE, maxDamage);
            components.put(DataComponents.MAX_STACK_SIZE, 1);
            components.put(DataComponents.DAMAGE, 0);
            return this;
        }
        public Properties food(FoodProperties food) { components.put(DataComponents.FOOD, food); return this; }
        public Properties rarity(Rarity rarity) { components.put(DataComponents.RARITY, rarity); return this; }
        public Properties stacksTo(int maxStackSize) { components.put(DataComponents.MAX_STACK_SIZE, maxStackSize); return this; }
        public Properties fireResistant() { return this; }
        public Properties setNoRepair() { return this; }
        public Properties craftRemainder(Item item) { return this; }
    }
}
