// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.block;


public class Blocks {
    public static Block BEDROCK;
    public static Block COBBLESTONE;
    public static Block MOSSY_COBBLESTONE;
    public static Block STONE;
    public static Block TORCH;
    public static Block WALL_TORCH;
}
