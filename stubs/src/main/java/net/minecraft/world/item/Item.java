// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public Item(Item.Properties properties) { }
    public boolean canFitInsideContainerItems() { return false; }
    public ItemStack getDefaultInstance() { return null; }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) { return null; }
    protected Item() { }
    public static class Properties {
        public Properties() { }
        public Item.Properties durability(int maxDamage) { return null; }
        public Item.Properties food(FoodProperties food) { return null; }
        public Item.Properties rarity(Rarity rarity) { return null; }
        public Item.Properties stacksTo(int maxStackSize) { return null; }
    }
}
