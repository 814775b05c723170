// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Unlike the game, most entries are plain Block without states or behaviour, and tags are attached
 * in code, not loaded from data.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5f, 6f))).withTags(BlockTags.BASE_STONE_OVERWORLD);
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().strength(2f, 6f)));
    public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", new Block(Properties.of().strength(2f, 6f)));
    public static final Block STONE_BRICKS = register("stone_bricks", new Block(Properties.of().strength(1.5f, 6f)));
    public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks", new Block(Properties.of().strength(1.5f, 6f)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1f, 3600000f)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5f))).withTags(BlockTags.DIRT);
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6f))).withTags(BlockTags.DIRT);
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.of().strength(2f))).withTags(BlockTags.LOGS);
    public static final Block BIRCH_LOG = register("birch_log", new Block(Properties.of().strength(2f))).withTags(BlockTags.LOGS);
    public static final Block SPRUCE_LOG = register("spruce_log", new Block(Properties.of().strength(2f))).withTags(BlockTags.LOGS);
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.of().strength(0.2f).noOcclusion())).withTags(BlockTags.LEAVES);
    public static final Block BIRCH_LEAVES = register("birch_leaves", new Block(Properties.of().strength(0.2f).noOcclusion())).withTags(BlockTags.LEAVES);
    public static final Block SPRUCE_LEAVES = register("spruce_leaves", new Block(Properties.of().strength(0.2f).noOcclusion())).withTags(BlockTags.LEAVES);
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().strength(2f, 3f))).withTags(BlockTags.PLANKS);
    public static final Block NETHERRACK = register("netherrack", new Block(Properties.of().strength(0.4f)));
    public static final Block END_STONE = register("end_stone", new Block(Properties.of().strength(3f, 9f)));
    public static final Block GLASS = register("glass", new Block(Properties.of().strength(0.3f).noOcclusion()));
    public static final Block BARRIER = register("barrier", new Block(Properties.of().strength(-1f, 3600000.8f).noOcclusion()));
    /**
     * A plain block here, not a liquid, so it has no fluid state or flow.
     */
    public static final Block WATER = register("water", new Block(Properties.of().noCollission().replaceable()));
    public static final Block TORCH = register("torch", new TorchBlock(ParticleTypes.FLAME, Properties.of().noCollission().instabreak().lightLevel(s -> 14).sound(SoundType.WOOD)));
    public static final Block WALL_TORCH = register("wall_torch", new WallTorchBlock(ParticleTypes.FLAME, Properties.ofLegacyCopy(TORCH)));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of().strength(2.5f).sound(SoundType.WOOD)));
    public static final Block OAK_SIGN = register("oak_sign", new StandingSignBlock(Properties.of().noCollission().strength(1f).sound(SoundType.WOOD)));
    public static final Block OAK_WALL_SIGN = register("oak_wall_sign", new WallSignBlock(Properties.ofLegacyCopy(OAK_SIGN)));
    /**
     * A plain block here, with no bed parts, facing or occupancy.
     */
    public static final Block RED_BED = register("red_bed", new Block(Properties.of().strength(0.2f).sound(SoundType.WOOD)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of().strength(5f, 6f)));
    /**
     * A plain block here, so unlike the game's TNT it cannot be primed.
     */
    public static final Block TNT = register("tnt", new Block(Properties.of().instabreak().sound(SoundType.GRASS)));

    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, name, block); }
}
