// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;

public class DataComponents {
    /**
     * These types are registered nowhere here; Minecraft registers each in its data component type
     * registry.
     */
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType.Simple<>("custom_data");
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType.Simple<>("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType.Simple<>("max_damage");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType.Simple<>("damage");
    public static final DataComponentType<Rarity> RARITY = new DataComponentType.Simple<>("rarity");
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType.Simple<>("food");
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType.Simple<>("custom_name");
}
