// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, k -> new HashMap<>()).put(name, property);
    }

    // what the item model's overrides read when it is drawn: " name=value" for each property of the item
    public static String values(ItemStack stack, ClientLevel level, LivingEntity entity) {
        StringBuilder sb = new StringBuilder();
        PROPERTIES.getOrDefault(stack.getItem(), Map.of()).forEach((k, f) -> sb.append(' ').append(k).append('=').append(f.call(stack, level, entity, 0)));
        return sb.toString();
    }

    /**
     * Finds only properties registered for the item; Minecraft also finds generic ones such as
     * damage.
     */
    public static ItemPropertyFunction getProperty(ItemStack stack, ResourceLocation key) {
        Map<ResourceLocation, ItemPropertyFunction> map = PROPERTIES.get(stack.getItem());
        return map == null ? null : map.get(key);
    }
}
