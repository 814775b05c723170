// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.*;

public class Items {
    public static final Item AIR = register("air", new AirItem(Blocks.AIR, new Item.Properties()));
    public static final Item STONE = block(Blocks.STONE);
    public static final Item COBBLESTONE = block(Blocks.COBBLESTONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item GRASS_BLOCK = block(Blocks.GRASS_BLOCK);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG);
    public static final Item OAK_PLANKS = block(Blocks.OAK_PLANKS);
    public static final Item CHEST = block(Blocks.CHEST);
    public static final Item TNT = block(Blocks.TNT);
    public static final Item TORCH = register("torch", new StandingAndWallBlockItem(Blocks.TORCH, Blocks.WALL_TORCH, new Item.Properties(), Direction.DOWN));
    public static final Item OAK_SIGN = register("oak_sign", new StandingAndWallBlockItem(Blocks.OAK_SIGN, Blocks.OAK_WALL_SIGN, new Item.Properties().stacksTo(16), Direction.DOWN));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item BLAZE_ROD = register("blaze_rod", new Item(new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    public static final Item PAPER = register("paper", new Item(new Item.Properties()));
    public static final Item GUNPOWDER = register("gunpowder", new Item(new Item.Properties()));
    /**
     * A plain item here, so it cannot be placed; the game's cake item places the cake block.
     */
    public static final Item CAKE = register("cake", new Item(new Item.Properties().stacksTo(1)));
    public static final Item BREAD = register("bread", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6f).build())));
    public static final Item APPLE = register("apple", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).build())));
    /**
     * A plain item with only durability. The game's is a sword with attack damage and speed
     * attributes.
     */
    public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties().durability(250)));
    public static final Item LEATHER_CHESTPLATE = register("leather_chestplate", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(80)));

    private static Item block(Block b) { return register(BuiltInRegistries.BLOCK.getKey(b).getPath(), new BlockItem(b, new Item.Properties())); }

    private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, name, item); }
}
