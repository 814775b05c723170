// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static TagKey<Block> LEAVES;
    public static TagKey<Block> LOGS;
}
