// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends LivingEntity {
    public boolean addItem(ItemStack stack) { return false; }
    public void awardStat(ResourceLocation stat) { }
    public void displayClientMessage(Component chatComponent, boolean actionBar) { }
    public FoodData getFoodData() { return null; }
    public GameProfile getGameProfile() { return null; }
    public Inventory getInventory() { return null; }
    public boolean isCreative() { return false; }
    public boolean isTextFilteringEnabled() { return false; }
    public enum BedSleepingProblem {
        ;
    }
}
