/*
 * Declares the mod's blocks in a deferred register under the "joke" namespace: the sulfur bomb and
 * a standing and a wall variant of a torch-like block. Both torch variants share the same
 * properties: no collision, instant break, wood sounds, destroyed when pushed, and light level 0
 * in every state.
 */
package net.valnotra.badjoke.init;

import net.valnotra.badjoke.block.ExTorch;
import net.valnotra.badjoke.block.ExWallTorch;
import net.valnotra.badjoke.block.SulfurBombBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("joke");

    public static final DeferredBlock<SulfurBombBlock> SULFUR_BOMB =
            BLOCKS.register("sulfur_bomb", SulfurBombBlock::new);

    /**
     * Suppliers run only when the register fires, so the blocks are built then, not at class load,
     * and ModItems.EX_TORCH joins these two variants into one item.
     */
    public static final DeferredBlock<Block> EX_TORCH = BLOCKS.register(
            "ex_torch",
            () -> new ExTorch(BlockBehaviour.Properties.of()
                    .noCollission()
                    .instabreak()
                    .lightLevel(state -> 0) // Не светится
                    .sound(SoundType.WOOD)
                    .pushReaction(PushReaction.DESTROY))
    );

    public static final DeferredBlock<Block> EX_TORCH_WALL = BLOCKS.register(
            "ex_torch_wall",
            () -> new ExWallTorch(BlockBehaviour.Properties.of()
                    .noCollission()
                    .instabreak()
                    .lightLevel(state -> 0)
                    .sound(SoundType.WOOD)
                    .pushReaction(PushReaction.DESTROY))
    );
}
