// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    private final Map<DataComponentType<?>, Object> components;

    public Item(Item.Properties properties) { this.components = Map.copyOf(properties.components); }

    public Map<DataComponentType<?>, Object> components() { return components; }

    @Override public Item asItem() { return this; }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public boolean canFitInsideContainerItems() { return true; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        FoodProperties food = stack.get(DataComponents.FOOD);
        // Food is eaten at once here. The game starts using the item, eats after its use time, and
        // returns fail when the player can't eat.
        if (food != null && (food.canAlwaysEat() || player.getFoodData().needsFood() || player.isCreative())) {
            return InteractionResultHolder.consume(finishUsingItem(stack, level, player));
        }
        return InteractionResultHolder.pass(stack);
    }

    public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) { return InteractionResult.PASS; }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        return food != null ? entity.eat(level, stack, food) : stack;
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) { }

    public String getDescriptionId() {
        var id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
    }

    public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>();

        /**
         * Only stack size and rarity are set. The game's default components also include lore,
         * enchantments, repair cost and attribute modifiers.
         */
        public Properties() {
            components.put(DataComponents.MAX_STACK_SIZE, 64);
            components.put(DataComponents.RARITY, Rarity.COMMON);
        }

        public Properties durability(int maxDamage) {
            components.put(DataComponents.MAX_DAMAGE, maxDamage);
            components.put(DataComponents.MAX_STACK_SIZE, 1);
            components.put(DataComponents.DAMAGE, 0);
            return this;
        }
        public Properties food(FoodProperties food) { components.put(DataComponents.FOOD, food); return this; }
        public Properties rarity(Rarity rarity) { components.put(DataComponents.RARITY, rarity); return this; }
        public Properties stacksTo(int maxStackSize) { components.put(DataComponents.MAX_STACK_SIZE, maxStackSize); return this; }
    }
}
